/*
 * Shows the release onboarding in a side sheet dialog whose view model is shared with the host
 * activity. On view creation it sizes the sheet from the primary navigation fragment's width.
 * While started, it collects onboarding end events and dismisses on EndOfOnboarding. Destroying
 * the view marks the pages as shown.
 */
package com.ixdevia.abookpro.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetDialog
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import platform.CoroutineUtils

@AndroidEntryPoint
class OnboardingSideSheet : Hilt_OnboardingSideSheet(0) {
    private val viewModel: ReleaseOnboardingViewModel by activityViewModels()

    /**
     * The pages are marked shown on every view destruction, before the superclass tears the view
     * down.
     */
    override fun onDestroyView() {
        viewModel.markPagesShown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sideSheetDialog = dialog as SideSheetDialog?
        val sideSheetView = sideSheetDialog?.findViewById<View>(R.id.m3_side_sheet)
        // For example, a measured width of 1080 px divided by 1.33 gives 812.03, which truncates
        // to 812. If any link in the chain is null, the sheet falls back to WRAP_CONTENT.
        sideSheetView?.layoutParams?.width = parentFragmentManager.primaryNavigationFragment?.view?.measuredWidth?.div(1.33f)?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val onboardingEndEvents = viewModel.onboardingEndEvents
        CoroutineUtils.launch(CoroutineUtils.lifecycleScope(viewLifecycleOwner)) {
            // Collection stops when the view lifecycle drops below STARTED and restarts when it
            // returns, so events are handled only while started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onboardingEndEvents.collect { event ->
                    // Busy-waits until the fragment's view exists
                    while (view == null) Unit
                    if (event == ReleaseOnboardingViewModel.OnboardingEvent.EndOfOnboarding) {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SideSheetDialog(requireContext()).apply {
            val sideSheetBehavior = behavior
            // Creation fails with IllegalStateException unless the dialog's behavior is a
            // SideSheetBehavior.
            check(sideSheetBehavior is SideSheetBehavior<*>) {
                "The view is not associated with SideSheetBehavior"
            }
            // Turning dragging off means the user cannot drag the sheet.
            sideSheetBehavior.isDraggable = false
        }
    }

    companion object {
        const val INDEX = 0
    }
}
