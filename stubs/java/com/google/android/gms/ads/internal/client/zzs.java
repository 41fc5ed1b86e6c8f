package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size parcel, which 19.0.1 does not have under this
 * name.
 */
public class zzs {
}
