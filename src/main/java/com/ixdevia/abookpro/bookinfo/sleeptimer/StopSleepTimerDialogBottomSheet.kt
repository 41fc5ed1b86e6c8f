/*
 * Shows a bottom sheet with the sleep timer's remaining time and a progress bar, both fed from the
 * activity-scoped PlayerViewModel. Two lifecycle-bound collectors keep the bar's maximum in step
 * with the timer duration, and the text and bar position in step with the time remaining. Stop
 * cancels the timer and then dismisses the sheet. Cancel only dismisses it. When the sheet is
 * restored from saved state, it dismisses itself instead of showing again.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.bookinfo.databinding.DialogStopSleepTimerBottomSheetBinding
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StopSleepTimerDialogBottomSheet:
    Hilt_StopSleepTimerDialogBottomSheet(0) {
    /**
     * Scoped to this fragment, unlike playerViewModel, which is shared with the hosting activity
     * and its other screens.
     */
    internal val sleepTimerViewModel: SleepTimerViewModel by viewModels()
    private val bindingProperty = FragmentViewBindingProperty(
        this,
        DialogStopSleepTimerBottomSheetBinding::class.java
    )
    /**
     * Read through bindingProperty, so each access goes through that delegate rather than a stored
     * field.
     */
    private val binding by bindingProperty
    private val playerViewModel: PlayerViewModel by activityViewModels()

    companion object {
        const val TAG = "StopSleepTimerDialogBottomSheet"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            cancelButton.setOnClickListener {
                dismiss()
            }
            stopButton.setOnClickListener {
                // Stop disables the timer before dismiss(); cancel only runs dismiss() and leaves the timer
                // going.
                cancelSleepTimerWork()
                playerViewModel.cancelSleepTimer()
                dismiss()
            }
            // Duration and remaining time are collected in separate coroutines so each updates on
            // its own. repeatOnLifecycle stops both below STARTED and restarts them on return.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    playerViewModel.sleepTimerDuration.collectLatest {
                        // Waits until the fragment's view exists before touching the binding.
                        while (this@StopSleepTimerDialogBottomSheet.view == null) {
                        }
                        // The bar's fill is remaining over duration. With a duration of 900000 and
                        // 450000 remaining, the bar shows half full.
                        binding.progress.max = it.toInt()
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    playerViewModel.sleepTimerRemaining.collectLatest {
                        // Waits until the fragment's view exists before touching the binding.
                        while (this@StopSleepTimerDialogBottomSheet.view == null) {
                        }
                        // Text and bar position come from the same value, so the two stay
                        // consistent on every emission.
                        binding.time.text = TimeUtils.millisecondsToTime(it)
                        binding.progress.progress = it.toInt()
                    }
                }
            }
        }
        BottomSheetExpander.expand(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs dismiss() only when recreated from saved state; a first show passes null.
        if (savedInstanceState != null) {
            dismiss()
        }
    }
}
