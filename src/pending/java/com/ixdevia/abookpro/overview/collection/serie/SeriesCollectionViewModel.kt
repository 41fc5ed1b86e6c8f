package com.ixdevia.abookpro.overview.collection.serie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.core.EventRouter

class SeriesCollectionViewModel(
    getSeries: EventRouter,
) : ViewModel() {
    /**
     * Caching in viewModelScope lets a collector reuse pages already loaded after a configuration
     * change.
     */
    val pagingData = getSeries.createFlow()
        .cachedIn(viewModelScope)
}
