package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback under its shrunk name; no member is called.
 */
public class gh1 {
}
