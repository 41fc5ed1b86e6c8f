/*
 * Turns each view-model event into one UI action on MainActivity. That action is either navigation
 * through navigator.navigateWithId, a call to one of the activity's own dialog helpers, or a
 * fragment dialog shown on supportFragmentManager. Events reach it from collectEvents, which
 * observeEvents runs only while the activity is at least STARTED. The helper dialogs are wrapped
 * in runOnUiThread, while the fragment dialogs are shown directly on the calling thread.
 */
package com.ixdevia.abookpro.main

import androidx.core.os.bundleOf
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.onboarding.OnboardingSideSheet
import com.ixdevia.abookpro.onboarding.release.OnboardingBottomSheet
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog
import device.DeviceUtils

/**
 * Handles every [MainViewModel.MainViewEvent] emitted by the view-model – shows dialogs,
 * performs navigation, etc.
 */
internal fun MainActivity.handleEvent(event: MainViewModel.MainViewEvent) {
    when (event) {
        is MainViewModel.MainViewEvent.ShowSubscriptionsScreen -> {
            // This is the only branch that passes arguments; the flag travels as the sign-in
            // graph's start bundle.
            val bundle = bundleOf(
                "isNavigateAfterToProfile" to true
            )

            navigator.navigateWithId(
                R.id.graph_sign_in,
                bundle
            )
        }

        is MainViewModel.MainViewEvent.ShowBuyBookDialog -> {
            navigator.navigateWithId(
                R.id.graph_challenges
            )
        }

        is MainViewModel.MainViewEvent.ShowBuySubscriptionsDialog -> {
            // runOnUiThread runs the block at once when already on the main thread and posts it
            // otherwise; event.type is captured for the dialog.
            runOnUiThread {
                showBuySubscriptionsDialog(event.type)
            }
        }

        is MainViewModel.MainViewEvent.ShowUserAgreementDialog -> {
            runOnUiThread {
                showUserAgreementDialog()
            }
        }

        is MainViewModel.MainViewEvent.ShowRewardDialog -> {
            runOnUiThread {
                showRewardDialog()
            }
        }

        is MainViewModel.MainViewEvent.ShowFreeTimeDialog -> {
            runOnUiThread {
                showFreeTimeDialog()
            }
        }

        // A plain object event, so it is matched by equality rather than by is.
        MainViewModel.MainViewEvent.ShowReleaseOnboardingDialog -> {
            val fm = supportFragmentManager
            // Tablets get the side sheet and phones the bottom sheet, each under its own tag.
            if (DeviceUtils.isTablet(this)) {
                OnboardingSideSheet()
                    .apply {
                        // With isCancelable false, back presses and outside touches do not dismiss
                        // the sheet.
                        isCancelable = false
                    }
                    .show(
                        fm,
                        "OnboardingSideSheet"
                    )
            } else {
                OnboardingBottomSheet()
                    .apply {
                        isCancelable = false
                    }
                    .show(
                        fm,
                        "OnboardingBottomSheet"
                    )
            }
        }

        MainViewModel.MainViewEvent.ShowStartOnboardingDialog -> {
            StartOnboardingDialog()
                .apply {
                    isCancelable = false
                }
                .show(
                    supportFragmentManager,
                    StartOnboardingDialog.TAG
                )
        }

        is MainViewModel.MainViewEvent.ShowTrialDialog -> {
            TrialBottomSheetDialog()
                .apply {
                    // screenType is assigned on the new instance before show commits the fragment
                    // transaction.
                    screenType = event.type
                }
                .show(
                    supportFragmentManager,
                    TrialBottomSheetDialog.TAG
                )
        }
    }
}
