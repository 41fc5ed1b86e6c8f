/*
 * Exposes a paged stream of book series taken from the router's flow, cached in the view model
 * scope.
 */
package com.ixdevia.abookpro.bookslist.view.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.EventRouter
import com.ixdevia.abookpro.entities.errors.BookSeries
import kotlinx.coroutines.flow.Flow

class BooksSeriesViewModel(getSeries: EventRouter) : ViewModel() {
    /**
     * The unchecked cast relies on the router's flow emitting PagingData of BookSeries.
     */
    val series = (getSeries.createFlow() as Flow<PagingData<BookSeries>>).cachedIn(viewModelScope)
}
