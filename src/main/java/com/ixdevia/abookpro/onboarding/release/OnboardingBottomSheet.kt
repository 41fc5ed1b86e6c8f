/*
 * A bottom sheet dialog that cannot be dragged, is expanded on start and closes when the
 * activity-scoped view model emits the end-of-onboarding event. It collects those events only
 * while its view is started, and it tells the view model the pages were shown when the view is
 * destroyed.
 */
package com.ixdevia.abookpro.onboarding.release

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingBottomSheet : Hilt_OnboardingBottomSheet(0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so this sheet shares one view model instance and event stream
     * with that activity.
     */
    private val viewModel: ReleaseOnboardingViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Dragging cannot close or collapse the sheet.
            behavior?.isDraggable = false
        }

    override fun onDestroyView() {
        // Runs before super, on every teardown of the view, whatever caused it.
        viewModel.markPagesShown()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        BottomSheetExpander.expand(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so events are not handled
            // while the sheet is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onboardingEndEvents.collect { event ->

                    // Wait until the fragment's view exists before handling the event.
                    while (this@OnboardingBottomSheet.view == null) {
                    }

                    // Other event types are ignored.
                    if (event == ReleaseOnboardingViewModel.OnboardingEvent.EndOfOnboarding) {
                        dismiss()
                    }
                }
            }
        }
    }

}
