/*
 * Defines what the book series screen needs from its view model. The view model supplies paged
 * series, a live selected value, and search, refresh and click handling. It navigates through a
 * Router, which must first be given the hosting activity.
 */
package com.garvedex.abook.presentation.book_series

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.book_series.common.BookSeriesClickListener
import com.garvedex.core.presentation.fragment.BaseViewModel
import kotlinx.coroutines.flow.Flow

interface BookSeriesContract {
    interface ViewModel: com.garvedex.core.presentation.fragment.BaseViewModel, BookSeriesClickListener {
        val router: Router
        val bookSeries: Flow<PagingData<BookSeries>>
        val selectedBookSeriesLD: LiveData<String>
        fun searchBookSeries(query: String)
        fun onRefresh()
        fun clearSearch()
        fun onGoToSearchClick()
        fun reportEvent(event: String)
    }

    interface Router {
        /**
         * Gives the router the activity its navigation calls act on. The fragment calls this when
         * its view is created.
         */
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToBooksList(title: String, source: BookSourceStrategy)
        fun navigateToSearchBookSeriesFragment()
    }
}
