/*
 * Shows a bottom-sheet dialog about the reward limit, filled from the view model's state, with
 * buttons to buy premium, watch a rewarded ad or close. State is collected only while the view is
 * at least started, and each value rewrites the description and shows or hides the ad button. Each
 * button dismisses the dialog before handing control to the ads manager.
 */
package com.ixdevia.abookpro.rewards.limits.limitincrease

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
import com.ixdevia.abookpro.rewards.databinding.DialogIncreaseLimitBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class LimitIncreaseBottomSheetDialog : Hilt_LimitIncreaseBottomSheetDialog(0) {

    @Inject
    lateinit var adsManagerFactory: AdsManager.RewardCallback

    @Inject
    lateinit var adsManager: AdsManager

    private val viewModel: LimitIncreaseViewModel by viewModels()
    private val binding: DialogIncreaseLimitBottomSheetBinding by FragmentViewBindingProperty(
        this,
        DialogIncreaseLimitBottomSheetBinding::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismiss() runs only when the dialog is being recreated from saved state, never on first
        // creation.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * The body runs with binding as receiver, so bare names such as debugButton and showAd are
     * views of the bound layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        debugButton.isGone = true
        val state = viewModel.state

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work for an older state when a newer one arrives, so only
                // the newest state is rendered.
                state.collectLatest {
                    // Waits until the fragment's view is available
                    while (this@LimitIncreaseBottomSheetDialog.view == null) {}
                    // The format string receives limit, rewardViewing and remainingTime in that
                    // order, and the result is turned into styled text.
                    binding.description.text = getString(
                        R.string.increase_limit_dialog_description,
                        it.limit,
                        it.rewardViewing,
                        it.remainingTime
                    ).toSpanned()

                    // If hasReward is false the ad button is hidden; if it is true the button is
                    // visible.
                    binding.showAd.isGone = !it.hasReward
                }
            }
        }

        debugButton.setOnClickListener {
            dismiss()
            adsManager.executeWithPremium {
                Logger.log("")
            }
        }

        // As in the tablet dialog: without premium the subscriptions screen opens
        buySubscription.setOnClickListener {
            dismiss()
            adsManager.executeWithPremium {}
        }

        showAd.setOnClickListener {
            // The dialog is dismissed before the rewarded ad is requested.
            dismiss()
            adsManager.showReward(adsManagerFactory)
        }
        close.setOnClickListener {
            dismiss()
        }

        BottomSheetExpander.expand(this@LimitIncreaseBottomSheetDialog)
    }

    companion object
}
