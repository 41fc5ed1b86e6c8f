package com.ixdevia.abookpro.bookslist.view.books

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import coroutines.LifecycleCoroutines

internal class CancelAllDownloadsDialogAction(
    private val fragment: BooksListFragment,
) : () -> Unit {
    override fun invoke() = with(fragment) {
        analyticManager.sendAnalytics("CANCEL_ALL_DOWNLOADS_A")
        // Mask 3 keeps the default context and start.
        LifecycleCoroutines.launch(LifecycleCoroutines.scopeOf(viewLifecycleOwner), null, null, { scope ->
            BookManagerUtils.cancelAllDownload(scope)
        }, 3)
        // The snackbar shows straight away, before the launched cancellation has necessarily run
        // or finished.
        showSuccessSnackbar(R.string.snake_success_cancel_all_books, view)
    }
}
