package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the newer ads SDK's LoadAdError (not in play-services-ads 19.0.1): the error a
 * failed ad load reports. No ad service can be reached here, so every load of the stand-in ads
 * ends with {@link #noFill()}, delivered on the main thread like the SDK's callbacks.
 */
public class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;
    static final String DOMAIN = "com.google.android.gms.ads";

    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** No response came back, so there is no response info. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The answer to a load when no ad is served. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, null);
    }

    /** Runs an ad callback on the main thread, after the load call has returned. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
