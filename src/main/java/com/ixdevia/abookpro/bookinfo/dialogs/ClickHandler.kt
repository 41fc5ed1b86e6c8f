/*
 * One click listener that uses kind to pick a fixed action for one fragment type. Kinds 0 to 9
 * each cast fragment to a specific class, and any other value treats it as
 * BuySubscriptionsBottomSheetDialog. The caller must pair each kind with the matching fragment
 * class, because every branch uses an as cast that throws ClassCastException on a mismatch.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.PortraitToBooksListAction
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresDialog
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.dialogs.TitleAndDescriptionDialogBottomSheet
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.onboarding.release.group.OnboardingGroupsFragment
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingSearchFragment
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.search.SearchFragment
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog

class ClickHandler(val kind: Int, val fragment: Fragment) : View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			0 -> {
				(fragment as BookmarksDialogBottomSheet).dismiss()
			}

			1 -> {
				// Shadows the constructor property with the cast value; the book's reader becomes
				// the source for the books list it navigates to.
				val fragment = fragment as BookInfoFragment
				fragment.analyticsManager.logEvent("BOOK_READER_TAG")
				val book = fragment.viewModel.getBook()
				fragment.navigator.navigateWithDirections(
					PortraitToBooksListAction(
						BooksSourceStrategy.ByReader(
							book.reader,
						),
					),
					null,
				)
			}

			2 -> {
				(fragment as ChoseGenresDialog).viewModel.saveSelectedGenres()
			}

			// The negative action runs before dismiss, while the sheet is still shown.
			3 -> {
				val fragment = fragment as TitleAndDescriptionDialogBottomSheet
				fragment.clickActions.onNegativeClickAction()
				fragment.dismiss()
			}

			4 -> {
				(fragment as FeedbacksFragment).viewModel.onSendFeedbackClick()
			}

			// Reading value resolves the lazy navigator on the first click if it is not yet
			// created.
			5 -> {
				(fragment as OnboardingGroupsFragment).navigatorLazy.value.navigateWithDirections(
					ActionOnlyNavDirections(R.id.toPages),
					null,
				)
			}

			6 -> {
				(fragment as FirstOnboardingSearchFragment).navigator.tryNavigate(
					R.id.books_fragment,
				)
			}

			7 -> {
				(fragment as ConnectionLostBottomSheetDialog).dismiss()
			}

			8 -> {
				(fragment as LimitIncreaseBottomSheetDialog).dismiss()
			}

			// Goes back one step in navigation rather than to a fixed destination.
			9 -> {
				(fragment as SearchFragment).navigator.navigateUp()
			}

			else -> {
				// Any kind outside 0 to 9, negative values included, lands here.
				val fragment = fragment as BuySubscriptionsBottomSheetDialog
				// The event is logged before the monthly purchase starts, so it is recorded even
				// if buyMonth fails.
				fragment.analyticsTracker.logEvent("SUBSCRIBE_IN_DIALOG")
				fragment.viewModel.buyMonth()
			}
		}
	}
}
