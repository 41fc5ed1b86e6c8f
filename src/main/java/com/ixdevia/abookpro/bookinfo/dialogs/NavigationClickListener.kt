/*
 * Maps an integer action code to one step on the given fragment, after casting the fragment to the
 * type that code expects. Codes 0 to 7 show a limit dialog, navigate, save, finish onboarding,
 * report onboarding as not finished, or dismiss. Any other code is treated as the subscriptions
 * dialog and starts a yearly purchase. A fragment of the wrong type for its code throws
 * ClassCastException on click.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorFragment
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPagesFragment
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingSelectionsFragment
import com.ixdevia.abookpro.overview.ToBooksListAction as OverviewToBooksList
import com.ixdevia.abookpro.overview.collection.loaded.LoadedBooksCollectionFragment
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialog
import androidx.core.os.bundleOf
import device.mustUseTablet

class NavigationClickListener(
    val action: Int,
    val fragment: Fragment
) : View.OnClickListener {
    /**
     * The clicked view is ignored.
     */
    override fun onClick(view: View?) {
        when (action) {
            1 -> (fragment as BookInfoFragment).apply {
                // With no context, the fragment is detached and nothing is shown.
                context?.let {
                    val manager = parentFragmentManager
                    // Tablets get a dialog, phones a bottom sheet
                    if (it.mustUseTablet()) {
                        // Both dialogs are shown through parentFragmentManager, each under its own
                        // class name as tag.
                        LimitIncreaseDialog().show(manager, "LimitIncreaseDialog")
                    } else {
                        LimitIncreaseBottomSheetDialog().show(manager, "LimitIncreaseBottomSheetDialog")
                    }
                }
            }

            // Opens the filters destination by a bare action id.
            2 -> (fragment as FeedbacksFragment).navigator.navigateWithDirections(
                ActionOnlyNavDirections(R.id.toFilters), null
            )

            // Saving is left wholly to the view model, and this branch gives no feedback of its
            // own.
            3 -> (fragment as BookRedactorFragment).viewModel.save()
            4 -> (fragment as OnboardingPagesFragment).viewModel.finishOnboarding()
            5 -> (fragment as FirstOnboardingSelectionsFragment).apply {
                // Report to the onboarding dialog that onboarding was not finished
                requireActivity().supportFragmentManager.setFragmentResult(
                    StartOnboardingDialog.REQUEST_KEY,
                    bundleOf("ONBOARDING_FINISHED_KEY" to false)
                )
            }

            6 -> (fragment as LoadedBooksCollectionFragment).apply {
                // The controller is looked up from this fragment through NavHostFragment.
                val controller = NavHostFragment.findNavController(this)
                val directions = OverviewToBooksList(
                    BooksSourceStrategy.Downloaded(binding.title.text.toString())
                )
                controller.navigateWithDirections(directions, null)
            }

            7 -> (fragment as LimitIncreaseDialog).showAdThenDismiss()
            // Each branch matches one constant, so placing 0 after 7 does not change the result.
            0 -> (fragment as BookmarksDialogSideSheet).dismiss()
            else -> (fragment as BuySubscriptionsDialog).apply {
                // The event is logged before the yearly purchase starts.
                analyticManager.logEvent("SUBSCRIBE_IN_DIALOG")
                viewModel.buyYear()
            }
        }
    }
}
