package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK value under its shrunk name, created by a provider; no member is called.
 */
public class u92 {
}
