package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name; app.ads.SwitchRunnable (kind
 * 4) only checks it is there.
 */
public class hq0 {
}
