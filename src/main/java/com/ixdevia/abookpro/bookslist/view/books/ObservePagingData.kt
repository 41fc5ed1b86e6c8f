/*
 * Feeds paging data into the books adapter while the lifecycle is at least STARTED;
 * repeatOnLifecycle cancels collection on stop and restarts it on the next start.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow

private suspend fun BooksListFragment.observePagingData(pagingData: Flow<PagingData<Book>>) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        pagingData.collect {
            while (view == null) {
                /*NO-OP*/
            }
            booksAdapter.submitData(it)
        }
    }
}
