package com.google.android.ump;

import android.app.Activity;

/**
 * Stands in for the consent SDK's consent information. No consent form is required here, so an
 * update always succeeds, and ads may be requested once one has succeeded.
 */
public class ConsentInformation {
    private volatile boolean updated;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Whether privacy options must be offered to the user. */
    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED, UNKNOWN
    }

    /** The success listener under the shrunk name the consent SDK's own runnables use. */
    public interface b_2 extends OnConsentInfoUpdateSuccessListener {
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
