/*
 * Shows, from LimitIncreasedViewModel's state, the minutes a reward added and the free minutes
 * left. It hides the go-to-book button when no free time is left and the show-ad button when no
 * reward is left. Going to the book shows a toast with the free minutes, asks the view model to
 * play and dismisses. Showing an ad dismisses first, then asks AdsManager for a rewarded ad that
 * reports to the injected callback. The view model is built through an assisted factory given the
 * injected PlaybackController.
 */
package com.ixdevia.abookpro.rewards.limits.limitIncreased

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.text.toSpanned
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.player.controller.PlaybackController
import com.ixdevia.abookpro.rewards.databinding.DialogLimitIncreasedBinding
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.AssistedViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Tells that a watched rewarded ad added minutes to the free limit; offers going back to the
 * book while free time is left, or another rewarded ad while rewards are left today.
 */
@AndroidEntryPoint
class LimitIncreasedBottomSheetDialog : Hilt_LimitIncreasedBottomSheetDialog(0) {

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Hears the reward once the next ad has been watched (the activity).
     */
    @Inject
    lateinit var activity: AdsManager.RewardCallback

    @Inject
    lateinit var controller: PlaybackController

    @Inject
    lateinit var viewModelFactory: LimitIncreasedViewModel.AssistedFactory

    /**
     * Returns the injected activity field, so the show-ad click hands AdsManager that same object.
     */
    val rewardCallback: AdsManager.RewardCallback get() = activity

    private val viewModel: LimitIncreasedViewModel by viewModels {
        // The lambda builds the view model from the assisted factory with the injected controller.
        // A missing arguments Bundle is replaced by Bundle.EMPTY, so the factory never gets null.
        AssistedViewModelFactory(this, { viewModelFactory.create(controller) }, arguments ?: Bundle.EMPTY)
    }
    private val binding by FragmentViewBindingProperty(this, DialogLimitIncreasedBinding::class.java)
    /**
     * The free minutes of the last collected state, kept for the toast; it stays 0 until the first
     * state arrives.
     */
    private var freeMinutes = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated from saved state, for example after a configuration change, closes at
        // once instead of showing again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // there. collectLatest drops an unfinished update when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest {
                    freeMinutes = it.freeMinutes
                    // Format arguments go in the order reward minutes, then free minutes. For
                    // example, State(5, 12, true, true) fills in 5 and 12 before toSpanned turns
                    // the text into a Spanned.
                    description.text = getString(
                        R.string.limit_increased_description,
                        it.rewardMinutes,
                        it.freeMinutes
                    ).toSpanned()
                    // With both flags false, both buttons are hidden and only close remains.
                    goToBook.isGone = !it.hasFreeTime
                    showAd.isGone = !it.hasReward
                }
            }
        }
        goToBook.setOnClickListener {
            // The toast uses freeMinutes from the last state, so it reads 0 minutes if no state
            // has arrived yet.
            showLimitToast()
            viewModel.play()
            dismiss()
        }
        showAd.setOnClickListener {
            // load only dismisses, so the dialog is gone before the rewarded ad shows, and the
            // reward goes to rewardCallback rather than here.
            load()
            adsManager.showRewardedAd(rewardCallback)
        }
        close.setOnClickListener { dismiss() }
    }

    /** The dialog closes while the next ad loads; the reward reaches the activity. */
    fun load() = dismiss()

    fun showLimitToast() {
        Toast.makeText(requireContext(), getString(R.string.limit_increased_toast, freeMinutes), Toast.LENGTH_SHORT).show()
    }
}
