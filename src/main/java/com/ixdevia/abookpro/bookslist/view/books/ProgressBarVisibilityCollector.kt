/*
 * Collects the flow and hands each value to a new ProgressBarVisibilityUpdater, suspending until
 * the flow completes or the collecting coroutine is cancelled.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

internal class ProgressBarVisibilityCollector(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
    private val flow: Flow<*>,
) {
    suspend fun collect() {
        flow.collect {
            ProgressBarVisibilityUpdater(lifecycleOwner, fragment).emit(it)
        }
    }

}
