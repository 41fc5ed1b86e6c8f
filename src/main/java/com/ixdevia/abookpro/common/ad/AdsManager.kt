/*
 * Shows AdMob rewarded and interstitial ads for a FragmentActivity, gated by consent from the User
 * Messaging Platform and by the subscription state. Both ad paths go through requestConsentForm,
 * which requests a consent info update and loads the ad only from its success callback. The SDK is
 * initialized once per instance whenever consent already allows ads. adLoading is shared by both
 * paths: it is set before a load and cleared on load failure, dismissal or show failure, and
 * executeWithAd uses it to refuse overlapping requests. Premium checks either run the action or
 * open the subscriptions graph.
 */
package com.ixdevia.abookpro.common.ad

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManager
import com.ixdevia.abookpro.core.navigation.navigateWithId
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

class AdsManager(
    private val subscriptionManager: SubscriptionManager,
    val activity: FragmentActivity,
    private val adApiKeyProvider: AdListener
) {
    /**
     * Public and mutable so both ad paths can set it; outside observers should collect
     * adLoadingFlow, the read-only view declared below.
     */
    val adLoading = MutableStateFlow(false)
    /**
     * Guards initializeAds so MobileAds.initialize runs at most once per AdsManager, even when
     * consent is requested repeatedly.
     */
    private val initialized = AtomicBoolean(false)
    val adLoadingFlow = adLoading.asStateFlow()
    /**
     * Lazy so the consent information is fetched from the activity only on the first consent
     * request.
     */
    val consentInformation by lazy {
        UserMessagingPlatform.getConsentInformation(activity)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda, for example showReward {
     * grantBonus() }.
     */
    fun interface RewardCallback {
        fun onRewardEarned()
    }

    /**
     * Callbacks handed out by showRewardedAd(activity) that may still pass on a reward.
     */
    private val rewardCallbacks = mutableSetOf<RewardCallback>()

    fun initializeAds() {
        // getAndSet returns the previous value, so only the first call sees false and goes on;
        // every later call returns here.
        if (initialized.getAndSet(true)) {
            return
        }
        MobileAds.initialize(activity)
    }

    fun requestConsentForm(onFailure: () -> Unit = {}, requestAd: () -> Unit = {}) {
        // requestAd runs only when the consent info update succeeds; on failure only onFailure
        // runs, so no ad is requested.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { requestAd() },
            { onFailure() }
        )
        // Checked right away without waiting for the asynchronous update, so it reflects whatever
        // consent state is already stored; on a first run with no stored consent the SDK may stay
        // uninitialized until a later call.
        if (consentInformation.canRequestAds()) {
            initializeAds()
        }
    }

    fun showReward(callback: RewardCallback) {
        // The trailing lambda is passed as requestAd, so the rewarded ad loads only after a
        // successful consent update; a failure uses the default empty onFailure and nothing
        // happens.
        requestConsentForm {
            val adRequest: AdRequest = AdRequest
                .Builder()
                .build()
            // Unlike executeWithAd, this path does not check adLoading first, so a rewarded load
            // can start while another ad is in flight.
            adLoading.value = true
            adApiKeyProvider.onAdFailed()
            RewardedAd.load(
                activity,
                "YOUR_REWARDED_AD_UNIT_ID",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(
                        p0: LoadAdError
                    ) {
                        run {
                            Logger.tag("SubscriptionsManager")
                            Logger.d(
                                "onAdFailedToLoad ${p0.code} ${p0.message} ${p0.domain} ${p0.responseInfo}"
                            )
                            adLoading.value = false
                            adApiKeyProvider.onAdLoaded()
                        }

                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                adLoading.value = false
                                adApiKeyProvider.onAdLoaded()
                            }

                            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                Logger.tag("SubscriptionsManager")
                                Logger.d(
                                    "onAdFailedToShowFullScreenContent ${p0.code} ${p0.message} ${p0.domain} ${p0.cause}"
                                )
                                adLoading.value = false
                                adApiKeyProvider.onAdLoaded()
                            }
                        }
                        // A loaded ad is shown only while the activity is alive; otherwise it is
                        // dropped and neither the reward callback nor the dismissal callback runs.
                        if (activity.isDestroyed.not()) {
                            // The lambda runs only when the user earns the reward, which is
                            // separate from dismissal; closing early leaves callback uncalled.
                            ad.show(activity) {
                                callback.onRewardEarned()
                            }
                        }
                    }

                }
            )
        }
    }

    /**
     * Callers that pass only a trailing lambda get onHasPremium, while onNotHasPremium defaults to
     * doing nothing.
     */
    fun executeWithPremium(onNotHasPremium: () -> Unit = {}, onHasPremium: () -> Unit) {
        if (subscriptionManager.hasPremium()) {
            onHasPremium()
        } else {
            // Navigates through the last fragment in the manager, so at least one fragment must be
            // attached; an empty list makes last() throw NoSuchElementException.
            activity.supportFragmentManager.fragments.last().findNavController().navigateWithId(
                R.id.graph_subscriptions,
                bundleOf("type" to SubscriptionType.PREMIUM)
            )
            onNotHasPremium()
        }
    }

    /**
     * block receives false only when ads are disabled by subscription. Consent failure, load
     * failure, dismissal and show failure all pass true, so true means the ad flow has finished,
     * not that an ad was seen.
     */
    fun executeWithAd(block: (showed: Boolean) -> Unit) {

        if (subscriptionManager.hasDisableAds.not()) {
            // A second call while an ad is loading or showing returns here without ever running
            // its block.
            if (adLoading.value) {
                return
            }
            adLoading.value = true
            // Positional arguments: the first lambda is onFailure, which clears the flag and still
            // continues with block(true); the trailing lambda is requestAd.
            requestConsentForm({ adLoading.value = false; block(true) }) {
                adApiKeyProvider.onAdLoaded()
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    activity,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            run {
                                Logger.tag("SubscriptionsManager")
                                Logger.d(
                                    "onAdFailedToLoad ${p0.code} ${p0.message} ${p0.domain} ${p0.responseInfo}"
                                )
                                activity.lifecycleScope.launch {
                                    // withStarted delays the reset and block until the activity is
                                    // at least STARTED, so block does not run while the app is in
                                    // the background.
                                    activity.withStarted {
                                        adLoading.value = false
                                        block(true)
                                    }
                                }
                            }
                        }

                        override fun onAdLoaded(p0: InterstitialAd) {
                            p0.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // The dismissal callbacks launch on lifecycleScope without
                                    // withStarted, so block runs as soon as the main dispatcher
                                    // picks it up.
                                    activity.lifecycleScope.launch {
                                        adLoading.value = false
                                        block(true)
                                    }
                                }

                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    Logger.tag("SubscriptionsManager")
                                    Logger.d(
                                        "onAdFailedToShowFullScreenContent ${p0.code} ${p0.message} ${p0.domain} ${p0.cause}"
                                    )
                                    activity.lifecycleScope.launch {
                                        adLoading.value = false
                                        block(true)
                                    }
                                }
                            }
                            // If the activity is already destroyed the ad is not shown and block
                            // is never called for this request.
                            if (activity.isDestroyed.not()) {
                                p0.show(activity)
                            }
                        }
                    }
                )
            }
        } else {
            block(false)
        }
    }

    fun showRewardedAd(callback: RewardCallback) = showReward(callback)

    /**
     * Shows a rewarded ad whose reward goes to the activity (a RewardCallback). The returned
     * callback passes on at most one reward, and none once removeRewardCallback has taken it out.
     */
    fun showRewardedAd(activity: Activity): RewardCallback {
        // The activity must implement RewardCallback; any other activity makes this cast throw
        // ClassCastException.
        val receiver = activity as RewardCallback
        val callback = object : RewardCallback {
            override fun onRewardEarned() {
                // remove returns true only while the wrapper is still registered, so the first
                // reward forwards and takes it out, and any later reward, or one after
                // removeRewardCallback, is ignored.
                if (rewardCallbacks.remove(this)) {
                    receiver.onRewardEarned()
                }
            }
        }
        rewardCallbacks.add(callback)
        showReward(callback)
        return callback
    }

    fun removeRewardCallback(callback: RewardCallback) {
        rewardCallbacks.remove(callback)
    }

    /**
     * The showed flag is ignored, so block runs whether or not an ad was involved.
     */
    fun showInterstitialAd(block: () -> Unit) = executeWithAd { block() }

    /**
     * onShowed runs on every path that passes true, including consent and load failure; onSkipped
     * runs only when ads are disabled by subscription.
     */
    fun showInterstitial(onShowed: () -> Unit, onSkipped: () -> Unit) =
        executeWithAd { showed -> if (showed) onShowed() else onSkipped() }

    /**
     * Runs onNotHasPremium after opening the subscriptions screen when premium is missing.
     */
    fun withPremiumSubscriptionAction(onNotHasPremium: () -> Unit) =
        executeWithPremium(onNotHasPremium) {}
}
