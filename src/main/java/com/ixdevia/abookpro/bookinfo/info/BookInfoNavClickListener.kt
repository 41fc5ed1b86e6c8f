/*
 * Routes clicks in the same way as the other listeners: index picks the action and target is cast
 * to the matching type. Several indexes mirror BookInfoActionClickListener. Index 2 here raises
 * the sleep-timer seek bar by one where index 2 there lowers it, and index 0 opens the
 * books-by-reader list where that one opens books-by-author. Dialog branches finish their work
 * before dismissing, and the comment editor sets its fragment result before navigating back. Any
 * unlisted index goes to AuthorsSearchFragment and navigates up.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.ixdevia.abookpro.bookinfo.databinding.DialogSleepTimerSideSheetBinding
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialog
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.dialogs.ActionBottomSheetDialog
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.feedbacks.editor.CommentEditorFragment
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.search.author.AuthorsSearchFragment

class BookInfoNavClickListener(val target:Any,val index:Int):View.OnClickListener {
    override fun onClick(v:View?) {
        when(index){
            2->(target as DialogSleepTimerSideSheetBinding).run {

                with(seekBar){
                    // For example, progress 7 becomes 8, and at the upper end of
                    // SleepTimerDialog.timerRange the value is clamped, so progress does not
                    // change.
                    progress = (progress + 1).coerceIn(SleepTimerDialog.timerRange)
                }
            }
            3->(target as ActionBottomSheetDialog).run {
                // The chosen book is reported to the callback before the dialog is dismissed.
                callback.onBookSelected(book)
                dismiss()
            }

            1->(target as BookPlayerPortraitFragment).onDownloadButtonClicked()
            6->(target as LimitSpendBottomSheetDialog).dismiss()
            4-> (target as CommentEditorFragment).run {
                // The bundle carries the isEdit flag and the input field's text as a String.
                val bundle = bundleOf(
                    "CommentEditorFragment:IS_EDIT_KEY" to isEdit,
                    "CommentEditorFragment:MESSAGE_KEY" to binding.inputField.text.toString()
                )
                // Hands the edited comment back to the caller under the request key
                this.setFragmentResult("CommentEditorFragment:REQUEST_KEY", bundle)
                // Navigation happens only after setFragmentResult, so the result is stored before
                // this screen is left.
                navController.navigateUp()
            }

            5-> (target as LimitIncreasedBottomSheetDialog).run {
                // The toast is shown before the sheet is dismissed.
                showLimitToast()
                dismiss()
            }

            0->(target as BookInfoNewFragment).run {
                analyticManager.logEvent("BOOK_READER_TAG")
                val book = viewModel.getBook()
                val controller = navigator
                // The list is filtered by the current book's reader instead of its author.
                controller.navigateWithDirections(ToBooksListAction(BooksSourceStrategy.ByReader(book.reader)), null)
            }

            else->(target as AuthorsSearchFragment).navigator.navigateUp()
        }

    }
}
