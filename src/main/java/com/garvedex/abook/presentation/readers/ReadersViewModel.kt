/*
 * Turns a reader source strategy into a paged list of readers. On a reader click it records the
 * picked name, pops the current fragment and opens that reader's book list. Search and clearing
 * search only hand off to the router, and analytics events go straight to Analytics.
 */
package com.garvedex.abook.presentation.readers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderUseCase
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class ReadersViewModel(
    override val router: ReadersContract.Router,
    private val readersUseCase: ReaderUseCase,
    private val analytic: Analytics
) : BaseViewModelImpl(),
    ReadersContract.ViewModel {

    override val source = MutableLiveData<ReaderSourceStrategy>()

    override val selectResult = MutableLiveData<SingleEventLD<String>>()

    /**
     * switchMap drops the previous use-case LiveData whenever source changes, so only the list for
     * the latest strategy is delivered; nothing loads until source has a value and readers is
     * observed.
     */
    override val readers: LiveData<PagedList<Reader>> = source.switchMap {
        readersUseCase.getReaders(it)
    }

    override fun onClick(readerName: String, readerId: Long) {
        // postValue delivers on the main thread later, so observers get the name after the
        // navigation calls below have been issued.
        selectResult.postValue(SingleEventLD(readerName))
        router.popLastFragment()
        // hideSearch is passed as true for the reader's book list, and ReaderStrategy carries both
        // the id and the name.
        router.navigateToBooksList(
            readerName,
            ReaderStrategy(readerId, readerName),
            true
        )
    }

    override fun search(searchValue: String) {
        router.navigateToSearchReaders(searchValue)
    }

    override fun clearSearch() {
        router.navigateToCollectionsFragment()
    }

    override fun reportEvent(event: String) {
        analytic.reportEvent(event)
    }
}
