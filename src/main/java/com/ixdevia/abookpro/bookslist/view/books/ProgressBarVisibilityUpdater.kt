/*
 * Shows the progress bar for each true value and sets it to GONE for false.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.View
import androidx.fragment.app.Fragment

internal class ProgressBarVisibilityUpdater(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
) {
    suspend fun emit(it: Any?) {
        // Spins until the fragment's view exists.
        while (lifecycleOwner.view == null) {}

        // Any non-Boolean value, including null, throws ClassCastException here.
        it as Boolean

        fragment.binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
    }

}
