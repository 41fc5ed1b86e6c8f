/*
 * Shows a limit dialog whose title, description and ad button follow the view model's state. A
 * collector runs while the view is started and renders each state. The ad button opens a rewarded
 * ad through the ads manager and keeps the returned callback. The close button dismisses the
 * dialog, and the subscription button dismisses it before running the premium subscription action.
 */
package com.ixdevia.abookpro.rewards.limits.limitspend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.text.toSpanned
import com.ixdevia.abookpro.R as commonR
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.rewards.databinding.DialogLimitBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class LimitSpendDialog : Hilt_LimitSpendDialog(0) {
    private val binding: DialogLimitBinding by FragmentViewBindingProperty(this, DialogLimitBinding::class.java)
    private val viewModel: LimitSpendViewModel by viewModels()

    @Inject
    lateinit var adsManager: AdsManager
    /**
     * Holds the callback from the last rewarded ad, so the next tap can unregister it before
     * requesting another.
     */
    var adsCallback: AdsManager.RewardCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog is closed instead of being shown again
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished render when a newer state arrives, and
                // collection stops below STARTED and resumes on return.
                viewModel.state.collectLatest { state ->
                    while (this@LimitSpendDialog.view == null) Unit
                    // With hasRewards true and rewardMinutes 15, the spend description is
                    // formatted with 15 and paired with the spend title; otherwise both end texts
                    // are used.
                    val (description, title) = if (state.hasRewards) {
                        getString(commonR.string.limit_spend_description, state.rewardMinutes)
                            .toSpanned() to getString(commonR.string.limit_spend_title)
                    } else {
                        getString(commonR.string.limit_end_description).toSpanned() to
                                getString(commonR.string.limit_end_title)
                    }
                    binding.description.text = description
                    binding.title.text = title
                    // GONE, unlike INVISIBLE, keeps the hidden button out of the layout.
                    binding.showAd.visibility = if (state.hasRewards) View.VISIBLE else View.GONE
                }
            }
        }
        binding.showAd.setOnClickListener {
            // Clearing the previous callback first leaves this dialog with at most one registered
            // reward callback.
            adsCallback?.let(adsManager::removeRewardCallback)
            adsCallback = adsManager.showRewardedAd(requireActivity())
        }
        binding.close.setOnClickListener { dismiss() }
        binding.buySubscription.setOnClickListener {
            dismiss()
            adsManager.withPremiumSubscriptionAction {
                Logger.tag("Subscription")
                Logger.d("To subscription")
            }
        }
    }

    /**
     * Applies the shared dialog style to this dialog.
     */
    override fun getTheme(): Int = commonR.style.AbookDialogFragmentStyle

    companion object
}
