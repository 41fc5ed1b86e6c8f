/*
 * One click listener shared by several fragments and dialogs, where type picks both the expected
 * fragment class and the action. Type 0 logs an event and opens a books list filtered by the
 * current book's author. Type 1 dismisses the sleep timer dialog, 2 finishes group onboarding, and
 * 3 posts a fragment result saying onboarding is not finished. Type 4 retries a lost connection
 * and then dismisses, 5 dismisses and shows a reward, and any other value logs an event and buys a
 * yearly subscription.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.bookinfo.portrait.PortraitToBooksListAction
import com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialog
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel
import com.ixdevia.abookpro.onboarding.release.group.OnboardingGroupsFragment
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingProfileFragment
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsViewModel

/**
 * The fragment must be the class that matches type, or the cast in onClick throws
 * ClassCastException.
 */
class ActionClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(fragment as BookInfoFragment) {
                    this.analyticsManager.logEvent("BOOK_AUTHOR_TAG")
                    val book = viewModel.getBook()
                    val navController = this.navigator
                    val params = BooksSourceStrategy.ByAuthor(book.author)
                    val action = PortraitToBooksListAction(params)
                    navController.navigateWithDirections(action, null)
                }
            }

            1 -> {
                with(fragment as StopSleepTimerDialog) {
                    dismiss()
                }
            }

            2 -> {
                with(fragment as OnboardingGroupsFragment) {
                    viewModel.finishOnboarding()
                }
            }

            3 -> {
                with(fragment as FirstOnboardingProfileFragment) {
                    val fragmentManager = this.requireActivity().supportFragmentManager
                    // The result is set on the activity's fragment manager under
                    // StartOnboardingDialog.TAG, so only a listener registered there for that key
                    // receives it.
                    val bundle = bundleOf("ONBOARDING_FINISHED_KEY" to false)
                    fragmentManager.setFragmentResult(StartOnboardingDialog.TAG, bundle)
                }
            }

            4 -> {
                with(fragment as ConnectionLostBottomSheetDialog) {
                    // onRetry is optional; the dialog is dismissed whether or not a retry callback
                    // is set.
                    this.onRetry?.invoke()
                    dismiss()
                }
            }

            5 -> {
                with(fragment as LimitIncreaseBottomSheetDialog) {
                    // The dialog is dismissed before the reward is requested from the ads manager.
                    dismiss()
                    adsManager.showReward(adsManagerFactory)
                }
            }

            else -> {
                with(fragment as BuySubscriptionsBottomSheetDialog) {
                    analyticsTracker.logEvent("SUBSCRIBE_IN_DIALOG")
                    viewModel.buyYear()
                }
            }
        }
    }
}
