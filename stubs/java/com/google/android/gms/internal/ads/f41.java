package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback under its shrunk name: a future callback (sq1) told the outcome
 * of a gd0's chain.
 */
public interface f41 extends sq1 {
}
