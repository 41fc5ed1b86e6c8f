package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's renderer event listener under its shrunk
 * name; no member is called.
 */
public interface ja2 {
}
