/*
 * A single click listener that picks its behaviour from an integer action code, casting the
 * untyped target and argument to the types that code expects. Code 0 works on the bookmark sheet's
 * text field, 1 stops the sleep timer, 2 shares a book through a view holder's callback, and any
 * other value opens the authors search from the search screen. The caller must pair each code with
 * a matching target and argument, or the cast throws ClassCastException when the view is clicked.
 * Apart from the three constructor values, nothing is kept between clicks.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavOptions
import androidx.work.WorkManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.bookinfo.databinding.DialogStopSleepTimerBottomSheetBinding
import com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialogBottomSheet
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder3
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hideKeyboard
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.search.SearchFragment
import com.ixdevia.abookpro.search.ToAuthorsSearchAction
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.search.databinding.FragmentSearchBinding

class ActionClickListener(
    val action: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the result depends only on action, target and argument.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Here target must be the bookmark dialog binding, and argument the sheet itself,
            // which is cast only when dismissal is reached.
            0 -> (target as DialogBookmarkBinding).apply {
                // If the field has no root window insets yet, the ?. call gives null, the
                // comparison with true fails and the sheet is dismissed.
                editText.let {
                    // Close the keyboard first if it is shown, otherwise close the sheet
                    if (ViewCompat.getRootWindowInsets(it)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                        it.hideKeyboard()
                    } else {
                        (argument as BookmarksDialogBottomSheet).dismiss()
                    }
                }
            }

            1 -> (target as DialogStopSleepTimerBottomSheetBinding).apply {
                // With the sheet as receiver, sleepTimerViewModel, parentFragmentManager and
                // dismiss resolve on it, while root still comes from the binding.
                with(argument as StopSleepTimerDialogBottomSheet) {
                    // Cancel the scheduled sleep timer work
                    root.context?.let { WorkManager.getInstance(it).cancelAllWorkByTag("SLEEP_TIMER_WORKER") }
                    sleepTimerViewModel.startSleepTimer(0)
                    // The snackbar goes to the primary navigation fragment's view, which may be
                    // null.
                    showSuccessSnackbar(
                        R.string.sleep_timer_success_stopped,
                        parentFragmentManager.primaryNavigationFragment?.view
                    )
                    dismiss()
                }
            }

            2 -> (target as BookViewHolder3).apply {
                // Argument must be a Book; the view holder only forwards it to its callback.
                callback.onBookShare(argument as Book)
            }

            else -> (target as SearchFragment).apply {
                // This bare cast smart-casts argument to the search binding for the lines below,
                // or throws for any other type.
                argument as FragmentSearchBinding
                val controller = findNavController()
                // The query is read when the click happens, so it carries whatever text is in the
                // search view at that moment.
                val directions = ToAuthorsSearchAction(argument.searchView.query.toString())
                // Replace the current screen with the authors search
                val options = NavOptions.Builder()
                options.setLaunchSingleTop(true)
                // Popping up to the current destination with inclusive true removes the search
                // entry, so Back skips it.
                options.setPopUpTo(controller.getCurrentEntry().destination.id, true)
                controller.navigateWithDirections(directions, options)
            }
        }
    }
}
