package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's renderer under its shrunk name; no member is
 * called.
 */
public interface q92 {
}
