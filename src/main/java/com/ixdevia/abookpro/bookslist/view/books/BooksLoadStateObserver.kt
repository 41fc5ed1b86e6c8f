/*
 * Starts BooksLoadStateCollector each time the fragment reaches STARTED, and repeatOnLifecycle
 * cancels that collection when the lifecycle drops below STARTED.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class BooksLoadStateObserver(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
    private val flow: Flow<*>,
) {
    /**
     * Suspends until the lifecycle is destroyed, so call it from a coroutine that may stay
     * suspended that long.
     */
    suspend fun observe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BooksLoadStateCollector(lifecycleOwner, fragment, flow).collect()
        }
    }
}
