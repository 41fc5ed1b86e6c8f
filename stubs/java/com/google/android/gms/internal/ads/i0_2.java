package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's dummy track output under its shrunk name: a
 * track output that takes nothing in.
 */
public final class i0_2 implements f1_2 {
}
