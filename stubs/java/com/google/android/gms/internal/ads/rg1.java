package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: the source an ads client
 * (wr) is built with.
 */
public class rg1 {
}
