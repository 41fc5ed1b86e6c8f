/*
 * Fills the description from LimitIncreaseViewModel's state with the limit, the reward per viewing
 * and the remaining time, and hides showAd when no reward is left. Showing an ad dismisses, then
 * calls AdsManager.showReward with the injected callback. Buying dismisses, then calls
 * executeWithPremium with an empty action. Close only dismisses.
 */
package com.ixdevia.abookpro.rewards.limits.limitincrease

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.text.toSpanned
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.rewards.databinding.DialogIncreaseLimitBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The tablet form of LimitIncreaseBottomSheetDialog: explains the free limit and offers a rewarded
 * ad for more minutes while rewards remain, or the premium subscription.
 */
@AndroidEntryPoint
class LimitIncreaseDialog : Hilt_LimitIncreaseDialog(R.layout.dialog_increase_limit) {

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Hears the reward once the ad has been watched (the activity).
     */
    @Inject
    lateinit var rewardCallback: AdsManager.RewardCallback

    /**
     * Uses viewModels() with no factory argument, so the fragment's default factory builds it,
     * unlike the assisted factory of the limit-increased dialogs.
     */
    private val viewModel: LimitIncreaseViewModel by viewModels()
    private val binding: DialogIncreaseLimitBinding by FragmentViewBindingProperty(
        this,
        DialogIncreaseLimitBinding::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated from saved state closes at once instead of showing again.
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The debug button is hidden every time the view is created.
        debugButton.isGone = true
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest {
                    // Format arguments go in the order limit, rewardViewing, remainingTime, and
                    // the string's placeholders must follow that order.
                    description.text = getString(
                        R.string.increase_limit_dialog_description,
                        it.limit,
                        it.rewardViewing,
                        it.remainingTime
                    ).toSpanned()
                    showAd.isGone = !it.hasReward
                }
            }
        }
        showAd.setOnClickListener { showAdThenDismiss() }
        buySubscription.setOnClickListener {
            dismiss()
            // The action is empty, so only what executeWithPremium itself does happens after the
            // dialog closes.
            adsManager.executeWithPremium {}
        }
        close.setOnClickListener { dismiss() }
    }

    /**
     * Dismisses before the ad is shown; the reward then reaches rewardCallback, not this dialog.
     */
    fun showAdThenDismiss() {
        dismiss()
        adsManager.showReward(rewardCallback)
    }
}
