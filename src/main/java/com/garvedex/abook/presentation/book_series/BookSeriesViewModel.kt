/*
 * Gives the book-series screen a paged flow of series and turns user actions into navigation
 * through the router. Refresh asks the use case to update its data on ioScope and does not replace
 * the flow. A tablet click also records the chosen series name in selectedBookSeriesLD, and going
 * to search resets it. The nested Factory builds instances from the same three dependencies.
 */
package com.garvedex.abook.presentation.book_series

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData

import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class BookSeriesViewModel(
    private val bookSeriesUseCase: BookSeriesUseCase,
    override val router: BookSeriesContract.Router,
    private val analytics: Analytics
): BaseViewModelImpl(), BookSeriesContract.ViewModel{


    override val selectedBookSeriesLD = MutableLiveData<String>()
    /**
     * This flow is requested once, when the view model is built, so later refreshes have to reach
     * the list through the use case's updateData.
     */
    override val bookSeries: Flow<PagingData<BookSeries>> = bookSeriesUseCase.getSeriesBooks()

    override fun reportEvent(event: String) {
        analytics.reportEvent(event)
    }

    override fun onRefresh() {
        ioScope.launch {
            bookSeriesUseCase.updateData()
        }
    }

    override fun onBookSeriesClickPhone(series: BookSeries) {
        router.navigateToBooksList(
            series.name,
            BookSeriesStrategy(series.id, series.name)
        )
    }

    override fun onBookSeriesClickTablet(series: BookSeries) {
        // postValue applies the name later on the main thread, so observers may see it only after
        // navigation has started.
        selectedBookSeriesLD.postValue(series.name)
        router.navigateToBooksList(
            series.name,
            BookSeriesStrategyTablet(series.id, series.name)
        )
    }

    override fun onGoToSearchClick() {
        // Assigning value directly needs the main thread and takes effect before navigation.
        selectedBookSeriesLD.value = ""
        router.navigateToSearchBookSeriesFragment()
    }

    class Factory(
        private val bookSeriesUseCase: BookSeriesUseCase,
        private val router: BookSeriesContract.Router,
        private val analytics: Analytics
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this cast only holds when BookSeriesViewModel is the class
            // requested.
            return BookSeriesViewModel(bookSeriesUseCase, router, analytics) as T
        }
    }

    @Deprecated("Old feature")
    override fun searchBookSeries(query: String) {
    }

    override fun clearSearch() {
    }

}
