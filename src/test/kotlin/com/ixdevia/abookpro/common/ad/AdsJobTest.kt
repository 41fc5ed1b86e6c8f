/*
 * Drives AdsManager.executeWithAd in a Robolectric FragmentActivity with a subscription manager
 * that reports no premium, no ad switch-off, no subscription and no trial. It also checks
 * BillingManagerImpl after a BILLING_UNAVAILABLE setup result. JUnit makes a new instance for each
 * test, so each test gets its own activity and AdsManager. The main looper is idled by hand so
 * posted callbacks run before the asserts.
 */
package com.ixdevia.abookpro.common.ad

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.ixdevia.abookpro.billing.BillingManagerImpl
import com.ixdevia.abookpro.billing.common.SubscriptionMapper
import com.ixdevia.abookpro.common.EmptyAdListener
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Interstitials through AdsManager: none is served here (the ads stand-in answers "no fill"); billing without Google Play. */
@RunWith(RobolectricTestRunner::class)
class AdsJobTest {
    /**
     * Every method and flow answers false, on every call.
     */
    private val subscriptionManager = object : SubscriptionManager {
        override fun hasPremium() = false
        override fun getHasDisableAds() = false
        override fun getIsSubscribedFlow(): Flow<Boolean> = flowOf(false)
        override fun getIsTrialFlow(): Flow<Boolean> = flowOf(false)
        override fun getSavedIsTrial(): StateFlow<Boolean> = MutableStateFlow(false)
    }
    /**
     * setup() takes the activity through create, start and resume, so the later pause-to-resume
     * chain starts from the resumed state.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val adsManager = AdsManager(subscriptionManager, activity, EmptyAdListener())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anUnservedInterstitialLetsTheActionRunOnce() {
        val showed = mutableListOf<Boolean>()
        adsManager.executeWithAd { showed += it }
        // adLoadingFlow turns true on the first call itself, before the looper is idled.
        assertTrue(adsManager.adLoadingFlow.value)
        // This second call comes while the flag is still true, and it must not add a second run to
        // the list.
        adsManager.executeWithAd { showed += it }
        idle()
        // The callback ran exactly once, with true, for the two calls together.
        assertEquals(listOf(true), showed)
        assertFalse(adsManager.adLoadingFlow.value)
    }

    @Test
    fun anUnservedInterstitialDoesNotRunTheActionAgainAfterARestart() {
        val showed = mutableListOf<Boolean>()
        adsManager.executeWithAd { showed += it }
        idle()
        // The full lifecycle round trip must not run the finished action again.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals(listOf(true), showed)
    }

    @Test
    fun billingWithoutGooglePlayAnswersUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val billing = BillingManagerImpl(SubscriptionMapper(app), app)
        // The setup result is handed in directly, as the billing client would report it, and all
        // three getters must then read false.
        billing.onBillingSetupFinished(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build()
        )
        assertFalse(billing.hasPremium())
        assertFalse(billing.hasDisableAd())
        assertFalse(billing.hasSubscriptions())
    }
}
