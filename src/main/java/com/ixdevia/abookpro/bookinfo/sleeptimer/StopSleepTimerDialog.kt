/*
 * Shows a side-sliding sheet with the running sleep timer: a progress bar whose maximum follows
 * the player's timer duration and whose fill follows the remaining time, plus the remaining time
 * as text. Both values come from flows on the activity-scoped PlayerViewModel and are collected
 * only while the fragment is at least STARTED. The stop button clears the bar, cancels the timer
 * work and the player's timer, then closes the sheet. Tapping the root also closes it, and a sheet
 * recreated from saved state closes itself.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogStopSleepTimerSideSheetBinding
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import device.isTablet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StopSleepTimerDialog : Hilt_StopSleepTimerDialog(0) {

    internal val sleepTimerViewModel: SleepTimerViewModel by viewModels()

    private val binding by FragmentViewBindingProperty(this, DialogStopSleepTimerSideSheetBinding::class.java)

    /**
     * Activity-scoped, so this dialog reads and cancels the same timer state as the activity's
     * other screens.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Opens fully expanded, and skipCollapsed makes a swipe-down hide the sheet instead of
     * stopping at a collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimationSlideRight
        return bottomSheetDialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnClickListener {
            dismiss()
        }

        // The bar is zeroed before cancelling so it shows no leftover fill while the sheet
        // animates away.
        binding.stopButton.setOnClickListener {
            binding.progress.apply {
                progress = 0
                max = 0
            }
            cancelSleepTimerWork()
            playerViewModel.cancelSleepTimer()
            dismiss()
        }

        val sleepTimerDuration = playerViewModel.sleepTimerDuration
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the flow's latest value when the
            // fragment returns.
            this@StopSleepTimerDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sleepTimerDuration.collectLatest {
                    // Wait until the fragment view is available.
                    while (this@StopSleepTimerDialog.view == null) {
                    }
                    binding.progress.apply {
                        // Max and progress share one scale, so fill is remaining over duration:
                        // 900000 and 300000 fill one third.
                        max = it.toInt()
                    }
                }
            }
        }
        val sleepTimerRemaining = playerViewModel.sleepTimerRemaining
        viewLifecycleOwner.lifecycleScope.launch {
            this@StopSleepTimerDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sleepTimerRemaining.collectLatest {
                    // Wait until the fragment view is available.
                    while (this@StopSleepTimerDialog.view == null) {
                    }
                    binding.time.text = TimeUtils.millisecondsToTime(it)
                    binding.progress.apply {
                        progress = it.toInt()
                    }
                }
            }
        }

        // Tablets get a full-height sheet; other devices size it to its content.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.apply {
            val tabletsConfig = requireContext()
            height =
                if (tabletsConfig.isTablet()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only restored instances take this branch, so a recreated sheet closes instead of
        // reappearing.
        if (savedInstanceState != null)
            this.dismiss()
    }

    companion object {
        const val TAG = "SleepTimerDialog"
    }
}
