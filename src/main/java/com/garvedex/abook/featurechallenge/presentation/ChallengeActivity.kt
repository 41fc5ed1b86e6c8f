/*
 * Hosts the challenge screen and runs a rewarded ad whose outcome goes to a router as a boolean.
 * The view model and router come from the Kodein module this activity supplies. On creation it
 * binds the view model, registers itself with the router and passes any token extra to the view
 * model. showAds shows a loaded ad or starts a load. The AdsListener callbacks then report to the
 * router: load or show failures report false, and a reward reports true only when a reward item is
 * present.
 */
package com.garvedex.abook.featurechallenge.presentation

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.garvedex.abook.core.utils.AdsListener
import com.garvedex.abook.core.utils.getRewardedAdCallback
import com.garvedex.abook.core.utils.getRewardedAdLoadCallback
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.featurechallenge.ChallengeModule
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.databinding.ActivityChallengeBinding
import com.garvedex.core.presentation.activity.BindingActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ChallengeActivity : BindingActivity<ActivityChallengeBinding>(), AdsListener {
    companion object {
        private const val TAG = "ChallengeActivity"
    }

    override fun diModule(): Kodein.Module = ChallengeModule.get(this)

    override fun getLayoutRes(): Int = R.layout.activity_challenge

    /**
     * Resolved from Kodein and bound into the layout in onCreate.
     */
    override val viewModel: ChallengeContract.ViewModel by instance<ChallengeContract.ViewModel>()

    private val activityRouter: ChallengeActivityRouter by instance<ChallengeActivityRouter>()

    /**
     * Created on first access, so no ad object exists until showAds or onAdLoaded needs it.
     */
    private val rewardedAd: RewardedAd by lazy {
        RewardedAd(this, "ca-app-pub-0000000000000000/0000000000")
    }
    private val adCallback: RewardedAdCallback by lazy { getRewardedAdCallback(this) }
    private val adLoadCallback: RewardedAdLoadCallback by lazy {
        getRewardedAdLoadCallback(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it takes effect before anything the base class does
        // there.
        setupTheme()
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        activityRouter.onActivityCreate(this)
        // The token extra is optional; when it is absent, setToken is never called.
        intent.extras?.getString("EXTRA_TOKEN")?.let { token ->
            viewModel.setToken(token)
        }
    }

    override fun onAdLoaded() {
        rewardedAd.show(this, adCallback)
    }

    override fun onAdLoadFailed(error: LoadAdError?) {
        // A failed load counts as no reward.
        activityRouter.onRewardEarned(false)
    }

    override fun onAdRewarded(rewardItem: RewardItem?) {
        // Reports true only when a non-null reward item arrives.
        activityRouter.onRewardEarned(rewardItem != null)
    }

    override fun onAdRewardFailed(error: AdError?) {
        activityRouter.onRewardEarned(false)
    }

    // Shows the rewarded ad if already loaded, otherwise loads it first
    fun showAds() {
        if (rewardedAd.isLoaded) {
            rewardedAd.show(this, adCallback)
        } else {
            // After this call, showing the ad is left to onAdLoaded.
            rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
        }
    }

    /**
     * Only ever calls back with true, once MobileAds initialization completes; there is no false
     * path here.
     */
    fun initializeAds(loadCallBack: (status: Boolean) -> Unit) {
        MobileAds.initialize(this) {
            loadCallBack(true)
        }
    }
}
