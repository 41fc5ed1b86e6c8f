package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK listener under its shrunk name, handed to c41.e; no member is called.
 */
public interface eg0 {
}
