package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's version information parcel that the shrinker left under this name.
 */
public final class zzcbt {
}
