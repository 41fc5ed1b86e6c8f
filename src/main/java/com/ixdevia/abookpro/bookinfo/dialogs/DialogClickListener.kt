/*
 * Dispatches a click by integer action code to one member of the given fragment, first casting the
 * fragment to the type that code expects. Some branches hand data back through fragment results
 * (the bookmark text, or onboarding reported as not finished). Others navigate, start an image
 * pick or a rewarded ad, or close a dialog. Codes 0 to 11 each name one fragment type, and every
 * other value is treated as the subscriptions dialog. A code paired with the wrong fragment type
 * throws ClassCastException on click.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.NewPlayerFragment
import com.ixdevia.abookpro.bookinfo.portrait.PortraitToBooksListAction
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.bookinfo.portrait.views.GenreClickListener
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorFragment
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.hints.FirstOnboardingSearchFragment
import com.ixdevia.abookpro.overview.ToBooksListAction as OverviewToBooksList
import com.ixdevia.abookpro.overview.collection.book.BooksCollectionsFragment
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialog
import com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialogBottomSheet
import com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresDialog
import com.ixdevia.abookpro.core.dialogs.TitleAndDescriptionDialogBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogClickListener(
    val action: Int,
    val fragment: Fragment,
) : View.OnClickListener {
    /**
     * The clicked view is not used; only action and fragment decide what happens.
     */
    override fun onClick(view: View?) {
        when (action) {
            // The result key is the sheet's TAG and the text goes under "MESSAGE_KEY"; if the
            // field's text is null, null is stored.
            0 -> (fragment as BookmarksDialogBottomSheet).apply {
                // Hand the entered bookmark text back to the caller
                this.setFragmentResult(BookmarksDialogBottomSheet.TAG, bundleOf("MESSAGE_KEY" to binding.editText.text?.toString()))
                dismiss()
            }

            // Only collapses the player; no navigation happens.
            1 -> (fragment as NewPlayerFragment).collapsePlayer()
            2 -> (fragment as BookInfoFragment).apply {
                // The event is logged before the genres are checked, so it is recorded even when
                // the book has none.
                analyticsManager.logEvent("BOOK_GENRE_TAG")
                val book = viewModel.getBook()
                // With an empty genre list nothing else happens.
                if (book.genres.isNotEmpty()) {
                    if (book.genres.size > 1) {
                        // Items are built in the same order as book.genres, and GenreClickListener
                        // gets the same book.
                        val items = book.genres.map { it.name }.toTypedArray()
                        // Context is null once the fragment is detached; then no dialog is shown.
                        val dialogContext = context
                        val title = getString(R.string.choose_a_genre)
                        val listener = GenreClickListener(this, book)
                        // Several genres: let the user pick one of them
                        if (dialogContext != null) {
                            MaterialAlertDialogBuilder(dialogContext).setTitle(title).setItems(items, listener).create().show()
                        }
                    } else {
                        // Exactly one genre skips the picker and opens that genre's book list
                        // directly, with no nav options.
                        val genre = book.genres.first()
                        navigator.navigateWithDirections(
                            PortraitToBooksListAction(BooksSourceStrategy.ByGenre(genre)), null
                        )
                    }
                }
            }

            3 -> (fragment as StopSleepTimerDialogBottomSheet).dismiss()
            // Goes to the profile through the dialog's own navController, using a bare action id
            // with no arguments.
            4 -> (fragment as ChoseGenresDialog).navController.navigateWithDirections(
                ActionOnlyNavDirections(R.id.toProfile), null
            )

            5 -> (fragment as TitleAndDescriptionDialogBottomSheet).apply {
                // The positive action runs before the sheet is dismissed.
                clickActions.onPositiveClickAction()
                dismiss()
            }

            // Returns to the previous destination through the fragment's navigator.
            6 -> (fragment as FeedbacksFragment).navigator.navigateUp()
            7 -> (fragment as BookRedactorFragment).apply {
                imagePicker.let {
                    // The launcher receives a pick intent over the external images collection; the
                    // result is handled wherever imageLauncher was registered.
                    imageLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                }
            }

            // Only the result is set here; this branch neither dismisses nor navigates.
            8 -> (fragment as FirstOnboardingSearchFragment).apply {
                // Report to the onboarding dialog that onboarding was not finished
                requireActivity().supportFragmentManager.setFragmentResult(
                    StartOnboardingDialog.REQUEST_KEY,
                    bundleOf("ONBOARDING_FINISHED_KEY" to false)
                )
            }

            9 -> (fragment as BooksCollectionsFragment).apply {
                // A Rating strategy goes to the fixed rating list destination, and every other
                // strategy is passed on to the overview books list action.
                val directions: NavDirections = if (sourceStrategy is BooksSourceStrategy.Rating) {
                    ActionOnlyNavDirections(R.id.toRatingList)
                } else {
                    OverviewToBooksList(sourceStrategy)
                }
                navigator.navigateWithDirections(directions, null)
            }

            10 -> (fragment as ConnectionLostDialog).apply {
                // The callback is optional. When it is null nothing is invoked, but dismiss() still
                // runs.
                onRetry?.invoke()
                // Dismissal always follows, whether or not a retry callback was set.
                dismiss()
            }

            // The ad is shown with the dialog's rewardCallback, and this branch does not dismiss
            // the dialog.
            11 -> (fragment as LimitIncreaseDialog).run { adsManager.showRewardedAd(rewardCallback) }
            else -> (fragment as BuySubscriptionsDialog).dismiss()
        }
    }
}
