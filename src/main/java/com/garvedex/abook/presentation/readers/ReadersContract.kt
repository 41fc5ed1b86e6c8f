/*
 * Declares the two interfaces the readers screen is built on: a Router for screen changes, and a
 * ViewModel. The ViewModel takes a source strategy as input, exposes a paged reader list and
 * one-shot selection results, and receives reader clicks as a ReaderClickListener.
 */
package com.garvedex.abook.presentation.readers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy
import com.garvedex.abook.presentation.readers.common.ReaderClickListener
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModel

interface ReadersContract {

    interface Router {

        fun back()
        fun navigateToBooksList(title: String, source: BookSourceStrategy, hideSearch: Boolean)
        fun navigateToCollectionsFragment()
        fun navigateToSearchReaders(searchValue: String)
        /**
         * The fragment calls this first in viewCreated, before its views can trigger any
         * navigation.
         */
        fun setupActivity(activity: AppCompatActivity)
        fun popLastFragment()
    }

    interface ViewModel : BaseViewModel, ReaderClickListener {

        val router: Router
        /**
         * Writable input: each value set here decides which readers the readers list loads.
         */
        val source: MutableLiveData<ReaderSourceStrategy>
        val readers: LiveData<PagedList<Reader>>
        val selectResult: LiveData<SingleEventLD<String>>

        fun reportEvent(event: String)
        fun search(searchValue: String)
        fun clearSearch()
    }
}
