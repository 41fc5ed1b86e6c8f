/*
 * No-op AdListener for callers that need a listener but ignore ad results.
 */
package com.ixdevia.abookpro.common;

import com.ixdevia.abookpro.common.ad.AdListener;

public final class EmptyAdListener implements AdListener {
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
    }
}
