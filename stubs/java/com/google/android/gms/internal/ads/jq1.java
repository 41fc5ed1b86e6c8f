package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: an asynchronous call that hands back a future.
 */
public interface jq1 {
	com.google.common.util.concurrent.ListenableFuture<Object> zza();
}
