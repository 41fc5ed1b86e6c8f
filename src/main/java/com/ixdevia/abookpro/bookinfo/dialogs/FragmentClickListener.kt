/*
 * Runs the button action of one specific screen, picked by an integer code, after casting the held
 * fragment to that screen's type. Two branches hand data back through the fragment result API, one
 * by the dialog's own manager and one by the activity's manager. The other branches call into the
 * view model, dismiss a dialog, start logout or log an analytics event. A fragment whose type does
 * not match the code throws ClassCastException on click.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPagesFragment
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingSettingsFragment
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.settings.SettingFragment
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog

class FragmentClickListener(
    val action: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dialog = this.fragment as BookmarksDialogSideSheet
                val result = dialog.binding.editText.getText()
                // The result is sent before dismiss() runs. MESSAGE_KEY is null when the edit text
                // returns no text.
                dialog.setFragmentResult(BookmarksDialogSideSheet.TAG, bundleOf(
                        "MESSAGE_KEY" to result?.toString()
                    ))
                (this.fragment as BookmarksDialogSideSheet).dismiss()
            }

            1 -> {
                val frai1 = this.fragment as OnboardingPagesFragment
                frai1.viewModel.finishOnboarding()
            }

            2 -> {
                val frag2 = this.fragment as FirstOnboardingSettingsFragment
                // This posts on the activity's supportFragmentManager, not the fragment's parent,
                // so the listener for StartOnboardingDialog.TAG must be registered on that manager
                // to receive it.
                frag2.requireActivity().supportFragmentManager.setFragmentResult(
                    StartOnboardingDialog.TAG,
                    bundleOf(
                        "ONBOARDING_FINISHED_KEY" to true
                    )
                )
            }

            3 -> {
                (this.fragment as LimitIncreaseDialog).dismiss()
            }

            4 -> {
                SettingFragment.onLogoutClick(this.fragment as SettingFragment)
            }

            else -> {
                val frag3 = this.fragment as TrialBottomSheetDialog
                // The event is logged before dismiss() runs.
                frag3.analyticsManager.logEvent("Trial_thanks_button_a")
                frag3.dismiss()
            }
        }
    }
}
