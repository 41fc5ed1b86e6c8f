/*
 * Callback that logs an analytics event, cancels all downloads through the fragment, then shows a
 * success snackbar on the fragment's view.
 */
package com.ixdevia.abookpro.bookslist.view.books

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar

internal class CancelAllDownloadsDialogAction(
    private val fragment: BooksListFragment,
) : () -> Unit {
    override fun invoke() = with(fragment) {
        analyticManager.logEvent("CANCEL_ALL_DOWNLOADS_A")
        // The cancellation is launched in the view's scope.
        cancelAllDownloads()
        showSuccessSnackbar(R.string.snake_success_cancel_all_books, view)
    }
}
