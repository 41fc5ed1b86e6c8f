package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's seek map under its shrunk name; no member is
 * called.
 */
public interface a1_2 {
}
