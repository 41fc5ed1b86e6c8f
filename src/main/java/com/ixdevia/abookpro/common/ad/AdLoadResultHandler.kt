package com.ixdevia.abookpro.common.ad

import consentform.ConsentDismissListener
import formerrors.ConsentFormError
import logging.Logger

/**
 * Called when the consent form flow ends; requests an ad if the consent information allows it.
 */
class AdLoadResultHandler(
    val adsManager: AdsManager,
    val requestAd: () -> Unit
) : ConsentDismissListener {

    /**
     * A load or show error is only logged; ads are still initialized and requested whenever the
     * consent check below passes.
     */
    override fun onLoadResult(e: ConsentFormError?) {
        if (e != null) {
            Logger.i("SubscriptionsManager")
            Logger.d(
                String.format(
                "Load and show error - code: %s: message: %s",
                    e.errorCode, e.message
                )
            )
        }
        if (adsManager.consentInformation.canRequestAds()) {
            adsManager.initializeAds()
            requestAd()
        }
    }
}
