/*
 * Shows a bottom-sheet dialog where the user picks a sleep timer length on a circular seek bar,
 * with buttons stepping it by one. Saving passes the chosen minutes both to scheduleSleepTimer and
 * to the view model. The dialog then waits for view-model events, shows a success or error
 * snackbar on the parent fragment's view and closes itself. The sheet opens fully expanded, fills
 * the height on tablets and is not restored after recreation.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogSleepTimerSideSheetBinding
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.view.circularseekbar.CircularSeekBar
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import device.isTablet

@AndroidEntryPoint
class SleepTimerDialog : Hilt_SleepTimerDialog(R.layout.dialog_sleep_timer_side_sheet),
    CircularSeekBar.OnProgressChangeListener {

    internal val viewModel by viewModels<SleepTimerViewModel>()

    internal val binding by FragmentViewBindingProperty(this, DialogSleepTimerSideSheetBinding::class.java)
    @Inject lateinit var analyticManager: AnalyticsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticManager.logEvent("SLEEP_TIMER_CLICKED")
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.saveButton.setOnClickListener { onSave(it) }
        binding.cancelButton.setOnClickListener { dismiss() }
        // An empty listener makes the root clickable, so taps on it are consumed.
        binding.root.setOnClickListener { }
        binding.decTime.setOnClickListener { binding.seekBar.activeValue = binding.seekBar.activeValue.dec() }
        binding.incTime.setOnClickListener { binding.seekBar.activeValue = binding.seekBar.activeValue.inc() }
        // Tablets get a full-height sheet; other devices size the sheet to its content.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height =
            if (requireContext().isTablet()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // The label starts at zero until onProgressChanged rewrites it with the seek bar's
        // progress.
        binding.time.text = getString(R.string.sleep_timer_template, 0)
        val eventFlow = viewModel.events
        // Collection runs only while the view lifecycle is at least STARTED and restarts each time
        // it returns there; collectLatest cancels handling of an older event when a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collectLatest { event ->
                    // Wait until the fragment's view is available
                    while (this@SleepTimerDialog.view == null) {
                    }
                    if (event == SleepTimerViewModel.SleepTimerEvent.TransferUpdated) {
                        showErrorSnackbar(R.string.error_feedback_title, parentFragment?.view)
                    } else if (event == SleepTimerViewModel.SleepTimerEvent.TimerStarted) {
                        showSuccessSnackbar(R.string.sleep_timer_success, parentFragment?.view)
                    }
                    // Every event, including ones that show no snackbar, closes the dialog.
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens expanded and, with skipCollapsed, goes straight to hidden when dragged down
        // instead of stopping collapsed.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlideRight
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation from saved state the dialog closes instead of being restored.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    private fun onSave(view: View) {
        // Seek bar progress is used as minutes, for both the worker delay and the stored timer;
        // at 0 no worker is scheduled.
        val minutes = binding.seekBar.progress.toLong()
        scheduleSleepTimer(minutes)
        viewModel.startSleepTimer(minutes)
    }

    /**
     * Called by the seek bar, as registered in onViewCreated, to keep the label in step with the
     * chosen value.
     */
    override fun onProgressChanged(progress: Int) {
        binding.time.text = getString(R.string.sleep_timer_template, progress)
    }

    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch() {}

    companion object {
        val timerRange = 0..90
        const val TAG = "SleepTimerDialogBottomSheet"
    }

}
