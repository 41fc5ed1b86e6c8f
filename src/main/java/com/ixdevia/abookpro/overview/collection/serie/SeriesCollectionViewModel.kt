/*
 * Exposes a paged stream of book series that is cached in the view model's scope, so collectors
 * share one load and it survives configuration changes.
 */
package com.ixdevia.abookpro.overview.collection.serie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.EventRouter
import com.ixdevia.abookpro.entities.errors.BookSeries
import kotlinx.coroutines.flow.Flow

class SeriesCollectionViewModel(
    getSeries: EventRouter,
) : ViewModel() {
    val pagingData = (getSeries.createFlow() as Flow<PagingData<BookSeries>>)
        .cachedIn(viewModelScope)
}
