/*
 * Callback pair that reports whether an ad load succeeded or failed.
 */
package com.ixdevia.abookpro.common.ad;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed();
}
