/*
 * A bottom sheet about a spending limit that offers a rewarded ad, a subscription or closing.
 * While the view is at least STARTED, it collects the view model's state. Each state sets the
 * title and description by whether rewards remain, and hides the ad button when none do. The ad
 * button sends the reward to adsListener through adsManager, and the subscribe button dismisses
 * the sheet before running the premium action.
 */
package com.ixdevia.abookpro.rewards.limits.limitspend

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.text.toSpanned
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.rewards.databinding.DialogLimitBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger

class LimitSpendBottomSheetDialog : Hilt_LimitSpendBottomSheetDialog(0) {

    @Inject
    lateinit var adsManager: AdsManager

    private val binding by FragmentViewBindingProperty(this, DialogLimitBinding::class.java)
    private val viewModel by viewModels<LimitSpendViewModel>()

    lateinit var adsListener: AdsManager.RewardCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog is closed instead of being shown again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so the sheet is not updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest { state ->
                    // Waits until the fragment's view exists.
                    while (this@LimitSpendBottomSheetDialog.view == null) {
                    }
                    // With rewards, state.rewardMinutes is formatted into the spend description;
                    // for example, 5 yields that text with 5 minutes. Without rewards, both texts
                    // come from the limit-end strings.
                    val (description, title) = if (state.hasRewards) {
                        getString(R.string.limit_spend_description, state.rewardMinutes).toSpanned() to
                                getString(R.string.limit_spend_title)
                    } else {
                        getString(R.string.limit_end_description).toSpanned() to
                                getString(R.string.limit_end_title)
                    }
                    binding.apply {
                        this.description.text = description
                        this.title.text = title
                        showAd.isGone = !state.hasRewards
                    }
                }
            }
        }
        binding.showAd.setOnClickListener {
            // adsListener is lateinit, so it must be assigned before the ad button is tapped, or
            // this throws UninitializedPropertyAccessException. It hears the reward once the
            // rewarded ad has been watched.
            adsManager.showReward(adsListener)
        }
        binding.buySubscription.setOnClickListener {
            onSubscribeClicked()
        }
        binding.close.setOnClickListener { dismiss() }
        BottomSheetExpander.expand(this)
    }

    /**
     * Dismissal comes first, so the sheet is closed before executeWithPremium runs; the two log
     * calls run only inside that block.
     */
    internal fun onSubscribeClicked() {
        dismiss()
        adsManager.executeWithPremium {
            Logger.info("Subscription")
            Logger.log("To subscription")
        }
    }

    companion object
}
