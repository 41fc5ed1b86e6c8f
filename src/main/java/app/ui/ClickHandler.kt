/*
 * Routes clicks from several screens through one View.OnClickListener: kind picks a branch, and
 * that branch casts target to the screen object it drives and runs its action. Kind 0 re-creates
 * the bottom sheet's tap-outside cancel using the private extension properties at the end of the
 * file. Kind 1 handles genre tags, and kind 2 schedules the sleep timer through WorkManager. The
 * remaining kinds forward to methods on their dialogs or fragments, and any kind above 6 lands on
 * the subscribe branch. A kind paired with the wrong target type fails with ClassCastException
 * only when the click happens.
 */
package app.ui

import app.util.member
import android.view.View
import androidx.work.OneTimeWorkRequest
import com.google.android.material.bottomsheet.BottomSheetDialog as CancelableDialog
import androidx.work.WorkManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.info.BookInfoNewFragment
import com.ixdevia.abookpro.bookinfo.info.GenreSelectionListener
import com.ixdevia.abookpro.bookinfo.info.ToBooksListAction
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogBottomSheet
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.dialogs.ActionBottomSheetDialog
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.feedbacks.editor.CommentEditorFragment
import com.ixdevia.abookpro.feedbacks.report.FeedbackReportDialog
import com.ixdevia.abookpro.player.sleeptimer.SleepTimerWorker
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import dagger.hilt.android.internal.managers.ViewComponentManager
import dialogs.DialogBuilder
import java.util.concurrent.TimeUnit

// Shared click listener; [kind] selects which screen action runs on [target].
class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val bs = target as CancelableDialog
                // The dialog is cancelled only when it is cancelable, currently showing, and
                // allowed to close on an outside touch.
                if (bs.cancelable && bs.isShowing) {
                    // The theme attribute is read on the first such click only, defaulting to true
                    // when the theme omits it; the resolved flag makes later clicks reuse the
                    // stored value.
                    if (!bs.closeOnTouchOutsideResolved) {
                        val array = bs.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        bs.closeOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                        bs.closeOnTouchOutsideResolved = true
                    }
                    if (bs.closeOnTouchOutside) bs.cancel()
                }
            }

            1 -> {
                val fragment = target as BookInfoNewFragment
                fragment.analyticManager.logEvent("BOOK_GENRE_TAG")
                val book = fragment.viewModel.getBook()
                // With no genres only the analytics event is logged; two genres open a chooser
                // listing both names, and exactly one navigates straight to that genre's book
                // list.
                if (book.genres.isNotEmpty()) {
                    if (book.genres.size > 1) {
                        val items = book.genres.map { it.name }.toTypedArray()
                        val context = fragment.context
                        val title = fragment.getString(R.string.choose_a_genre)
                        val listActions = GenreSelectionListener(fragment, book)
                        // A fragment with no context gets no dialog, and the click does nothing
                        // further.
                        if (context != null) {
                            // The context must be Hilt's FragmentContextWrapper, or this cast
                            // throws.
                            val builder = DialogBuilder(context as ViewComponentManager.FragmentContextWrapper)
                                .setTitle(title)
                            val params = builder.params
                            params.mItems = items
                            params.mOnClickListener = listActions
                            builder.create().show()
                        }
                    } else {
                        val genre = book.genres.first()
                        val controller = fragment.navigator
                        val toBooksList = ToBooksListAction(BooksSourceStrategy.ByGenre(genre))
                        controller.navigateWithDirections(toBooksList, null)
                    }
                }
            }

            2 -> {
                val sheet = target as SleepTimerDialogBottomSheet
                // The seek bar position is taken directly as minutes.
                val minutes = sheet.binding.seekBar.progress.toLong()
                val context = sheet.context
                if (context != null && minutes > 0L) {
                    val workManager = WorkManager.getInstance(context)
                    // Cancelling by tag before enqueueing keeps at most one tagged timer pending;
                    // for example, progress 15 replaces any earlier timer with a worker that runs
                    // after 15 minutes.
                    workManager.cancelAllWorkByTag("SLEEP_TIMER_WORKER")
                    workManager.enqueue(
                        OneTimeWorkRequest.Builder(SleepTimerWorker::class.java)
                            .setInitialDelay(minutes, TimeUnit.MINUTES)
                            .addTag("SLEEP_TIMER_WORKER")
                            .build()
                    )
                }
                // This runs even when nothing was scheduled, so 0 minutes or a missing context
                // still reaches the view model.
                sheet.viewModel.setTimer(minutes)
            }

            3 -> {
                val dialog = target as ActionBottomSheetDialog
                // The selection is delivered before the sheet is dismissed.
                dialog.callback.onBookSelected(dialog.book)
                dialog.dismiss()
            }

            4 -> (target as CommentEditorFragment).showCancelDialog()
            5 -> (target as FeedbackReportDialog).navigator.navigateUp()
            6 -> {
                val dialog = target as LimitIncreasedBottomSheetDialog
                dialog.load()
                // The dialog's rewardCallback is handed to the ads manager after load() has run.
                dialog.adsManager.showRewardedAd(dialog.rewardCallback)
            }

            else -> (target as LimitSpendBottomSheetDialog).onSubscribeClicked()
        }
    }
}

// BottomSheetDialog keeps its cancelable flag package-private and its touch-outside state private (Material has
// no public equivalent); they are read and set as they are.

private val CancelableDialog.cancelable: Boolean
    get() = CancelableDialog::class.java.member("cancelable").getBoolean(this)

/**
 * Backed by the dialog's canceledOnTouchOutside field, looked up by name on every get and set.
 */
private var CancelableDialog.closeOnTouchOutside: Boolean
    get() = CancelableDialog::class.java.member("canceledOnTouchOutside").getBoolean(this)
    set(value) = CancelableDialog::class.java.member("canceledOnTouchOutside").setBoolean(this, value)

/**
 * Stays false until kind 0 first resolves the theme attribute and stores it.
 */
private var CancelableDialog.closeOnTouchOutsideResolved: Boolean
    get() = CancelableDialog::class.java.member("canceledOnTouchOutsideSet").getBoolean(this)
    set(value) = CancelableDialog::class.java.member("canceledOnTouchOutsideSet").setBoolean(this, value)
