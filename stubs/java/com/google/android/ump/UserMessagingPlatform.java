package com.google.android.ump;

import android.content.Context;

/**
 * Stands in for Google's User Messaging Platform (consent SDK), which needs Google Play on a
 * device: one consent state for the process.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }
}
