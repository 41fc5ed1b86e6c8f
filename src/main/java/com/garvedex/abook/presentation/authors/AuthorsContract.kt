/*
 * Declares the two roles of the authors screen. The view model exposes a paged author list that is
 * driven by a settable source strategy, along with one-shot selection events. The router performs
 * every navigation the view model triggers, after the fragment has passed it its activity through
 * setupActivity.
 */
package com.garvedex.abook.presentation.authors

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy
import com.garvedex.abook.presentation.authors.common.AuthorClickListener
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModel

interface AuthorsContract {
    interface ViewModel : BaseViewModel, AuthorClickListener{
        val router: Router
        fun search(searchValue:String)
        fun clearSearch()
        /**
         * This is writable so the fragment can push its strategy in. Each new value makes authors
         * switch to a freshly loaded list.
         */
        val source: MutableLiveData<AuthorSourceStrategy>
        val authors: LiveData<PagedList<Author>>
        val selectResult:LiveData<SingleEventLD<String>>
    }

    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToBooksList(title: String, source: BookSourceStrategy, hideSearch:Boolean)
        fun back()
        fun navigateToCollectionsFragment()
        fun navigateToSearchAuthors(searchValue: String)
        fun popLastFragment()
    }

}
