package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stands in for the ads SDK's MobileAds, replacing play-services-ads 19.0.1's class of that name
 * (whose initialize needs Google Play services on the device): initialization finishes at once
 * with no mediation adapters, since the stand-in ads load nothing.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (listener != null) {
            InitializationStatus status = Collections::emptyMap;
            LoadAdError.deliver(() -> listener.onInitializationComplete(status));
        }
    }
}
