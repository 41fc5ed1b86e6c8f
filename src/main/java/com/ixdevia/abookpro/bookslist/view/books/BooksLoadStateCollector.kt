/*
 * Collects the flow and hands each emitted value to a new BooksLoadStateUpdater; collect suspends
 * until the flow completes or its coroutine is cancelled.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

internal class BooksLoadStateCollector(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
    private val flow: Flow<*>,
) {
    suspend fun collect() {
        flow.collect {
            BooksLoadStateUpdater(lifecycleOwner, fragment).emit(it)
        }
    }
}
