package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK provider registered under a key; no member is called.
 */
public interface y82 {
}
