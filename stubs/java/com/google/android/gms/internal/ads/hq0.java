package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the ads SDK (app.ads.SwitchRunnable kind 4 only checks it is
 * there); it has no members.
 */
public class hq0 {
}
