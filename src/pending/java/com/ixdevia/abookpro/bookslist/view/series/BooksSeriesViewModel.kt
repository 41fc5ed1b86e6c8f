package com.ixdevia.abookpro.bookslist.view.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.core.EventRouter

class BooksSeriesViewModel(getSeries: EventRouter) : ViewModel() {
    /**
     * cachedIn lets a recreated fragment reuse loaded pages instead of reloading.
     */
    val series = getSeries.createFlow().cachedIn(viewModelScope)
}
