/*
 * Starts ProgressBarVisibilityCollector each time the fragment reaches STARTED and cancels it
 * below STARTED; observe suspends until the lifecycle is destroyed.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ProgressBarVisibilityObserver(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
    private val flow: Flow<*>,
) {
    suspend fun observe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProgressBarVisibilityCollector(lifecycleOwner, fragment, flow).collect()
        }
    }
}
