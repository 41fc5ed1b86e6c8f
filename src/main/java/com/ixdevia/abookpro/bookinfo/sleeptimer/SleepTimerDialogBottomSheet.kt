/*
 * Shows a bottom sheet where the user picks a sleep-timer length on a circular seek bar, then
 * saves or cancels it through SleepTimerViewModel. The seek bar reports progress back to this
 * sheet, which rewrites the time label. While the view is at least STARTED, the sheet collects
 * view-model events. Each event shows a success or error snackbar on the parent fragment's view
 * and then closes the sheet.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogSleepTimerBottomSheetBinding
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.view.circularseekbar.CircularSeekBar
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsManager

@AndroidEntryPoint
internal class SleepTimerDialogBottomSheet :
    Hilt_SleepTimerDialogBottomSheet(0),
    CircularSeekBar.OnProgressChangeListener {

    companion object {
        /**
         * Only the lower bound is read, to clamp the minus button.
         */
        val timerRange = 0..90
        const val TAG = "SleepTimerDialogBottomSheet"
    }

    internal val viewModel: SleepTimerViewModel by viewModels()
    val binding by FragmentViewBindingProperty(this, DialogSleepTimerBottomSheetBinding::class.java)

    @Inject
    lateinit var analyticManager: AnalyticsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticManager.logEvent("SLEEP_TIMER_CLICKED")
        binding.apply {
            // The sheet is the seek bar's listener, so every progress change reaches
            // onProgressChanged.
            seekBar.setOnSeekBarChangeListener(this@SleepTimerDialogBottomSheet)

            saveButton.setOnClickListener {
                // The seek bar's current progress is passed as a Long, first to scheduleSleepTimer
                // and then to the view model.
                scheduleSleepTimer(seekBar.progress.toLong())
                viewModel.setTimer(seekBar.progress.toLong())
            }

            cancelButton.setOnClickListener {
                viewModel.cancelTimer()
            }

            decTime.setOnClickListener {
                // From progress 0 this gives -1, which is clamped to 0.
                seekBar.progress = (seekBar.progress - 1).coerceAtLeast(timerRange.first)
            }

            incTime.setOnClickListener {
                seekBar.progress = (seekBar.progress + 1)
            }

            // The label starts from 0, not from the seek bar's progress.
            time.text = getString(R.string.sleep_timer_template, 0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view is started again.
            // collectLatest cancels handling of an event when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest {
                    while (this@SleepTimerDialogBottomSheet.view == null) {
                        // wait until the fragment view is created
                    }

                    when (it) {
                        SleepTimerViewModel.SleepTimerEvent.TimerStarted -> {
                            showSuccessSnackbar(R.string.sleep_timer_success, parentFragment?.view)
                        }

                        SleepTimerViewModel.SleepTimerEvent.TransferUpdated -> {
                            showErrorSnackbar(R.string.error_feedback_title, parentFragment?.view)
                        }
                    }
                    // The sheet closes after either event.
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is recreated from saved state, the sheet closes instead of being
        // restored.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onProgressChanged(progress: Int) {
        binding.time.text = getString(R.string.sleep_timer_template, progress)
    }

    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch() {}
}
