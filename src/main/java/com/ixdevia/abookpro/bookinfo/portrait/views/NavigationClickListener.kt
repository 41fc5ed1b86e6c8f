/*
 * Another click listener switched on type, shared by several fragments. Type 0 opens the current
 * book's feedbacks, and 1 goes to the search screen from profile onboarding. Type 2 navigates up
 * out of the book-in-order dialog, and 3 dismisses the limit-increase dialog and shows a rewarded
 * ad. Any other value dismisses the subscriptions dialog. The fragment must be the class that
 * matches type, or the cast throws ClassCastException on click.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.ToFeedbacksAction
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingProfileFragment
import com.ixdevia.abookpro.overview.bookinorder.BookInOrderDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog

class NavigationClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(fragment as BookInfoFragment) {
                    val book = viewModel.getBook()
                    val navController = this.navigator
                    val feedbackAction = ToFeedbacksAction(book.id)
                    navController.navigateWithDirections(feedbackAction, null)
                }
            }

            1 -> {
                with(fragment as FirstOnboardingProfileFragment) {
                    val navController = this.navigator
                    // Navigates by destination id, whereas type 0 builds a ToFeedbacksAction from
                    // the book id.
                    navController.tryNavigate(R.id.search_fragment)
                }
            }

            2 -> {
                with(fragment as BookInOrderDialog) {
                    // This dialog gets its controller from NavHostFragment.findNavController directly, not from a navigator
                    // property.
                    val navController = NavHostFragment.findNavController(this)
                    navController.navigateUp()
                }
            }

            3 -> {
                with(fragment as LimitIncreaseBottomSheetDialog) {
                    dismiss()
                    // Where ActionClickListener's type 5 calls showReward, this path calls
                    // showRewardedAd with the same factory, again after dismissing.
                    adsManager.showRewardedAd(adsManagerFactory)
                }
            }

            else -> {
                with(fragment as BuySubscriptionsBottomSheetDialog) {
                    dismiss()
                }
            }
        }
    }
}
