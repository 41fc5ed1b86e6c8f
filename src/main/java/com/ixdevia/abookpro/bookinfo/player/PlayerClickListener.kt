/*
 * Runs one of ten fragment-specific click actions, picked by the integer actionId fixed at
 * construction. onClick casts the stored fragment to the concrete type that its actionId expects,
 * then works directly with that fragment's binding, view model, navigator or managers. The caller
 * must pair each id with the matching fragment type, because a wrong pair throws
 * ClassCastException only when the view is clicked. Any id outside 0 to 8, including negative
 * ones, falls through to the subscription-purchase branch.
 */
package com.ixdevia.abookpro.bookinfo.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.bookinfo.portrait.PortraitToBooksListAction
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateDirectionsOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorFragment
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPagesFragment
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingSelectionsFragment
import com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionFragment
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialog

class PlayerClickListener(
    private val actionId: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    /**
     * Each branch casts the fragment separately, so only the branch taken needs the fragment to
     * have that type.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val f = fragment as NewPlayerFragment
                f.binding.motionLayout.apply {
                    setTransition(R.id.expandPlayer)
                    // The 400 ms duration is set on the expandPlayer transition before
                    // transitionToEnd starts it, so the expand animation runs at that speed.
                    setTransitionDuration(400)
                    transitionToEnd()
                }
            }
            1 -> {
                val f = fragment as BookInfoFragment
                f.analyticsManager.logEvent("BOOK_SERIES_TAG")
                // The tap is logged even when the book has no series.
                val series = f.viewModel.getBook().series
                // When the book has no series, nothing is navigated and the click only leaves the
                // analytics event.
                if (series != null) {
                    val navController = f.navigator
                    val booksSource = BooksSourceStrategy.BySeries(
                        BookSeries(
                            series.id.toInt(),
                            series.name
                        )
                    )
                    val navDirections =
                        PortraitToBooksListAction(booksSource)
                    navController.navigateDirectionsOrLog(navDirections)
                }
            }
            2 -> {
                val f = fragment as FeedbacksFragment
                f.viewModel.onSendFeedbackClick()
            }
            3 -> {
                with(fragment as BookRedactorFragment) {
                    // Clearing the image in the view model and blanking the shown URL together
                    // keeps the stored state and the screen in step.
                    viewModel.setImage(null)
                    binding.bookImage.imageUrl = ""
                }
            }
            4 -> {
                val f = fragment as OnboardingPagesFragment
                val pager = f.binding.onboardingPager
                // Passing true makes the pager animate the move to the next page.
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            5 -> {
                val f = fragment as FirstOnboardingSelectionsFragment
                val navController = f.navigator
                navController.tryNavigate(R.id.settings_fragment)
            }
            6 -> {
                val f = fragment as LoadedBooksCollectionFragment
                // Navigates to the subscriptions graph, passing SubscriptionType.PREMIUM in the
                // bundle under the key "type".
                NavHostFragment.findNavController(f)
                    .navigateWithId(
                        R.id.graph_subscriptions,
                        bundleOf("type" to SubscriptionType.PREMIUM)
                    )
            }
            7 -> {
                val f = fragment as ConnectionLostDialog
                f.dismiss()
            }
            8 -> {
                val f = fragment as LimitIncreaseDialog
                // dismiss() runs before the rewarded ad is requested, and both steps always run
                // together.
                f.dismiss()
                f.adsManager.showRewardedAd(f.rewardCallback)
            }
            else -> {
                // This branch is the default, so it handles the value 9 and every unlisted id.
                val f = fragment as BuySubscriptionsDialog
                // The event is logged before buyYear is called.
                f.analyticManager.logEvent("SUBSCRIBE_IN_DIALOG")
                f.viewModel.buyYear()
            }
        }
    }
}
