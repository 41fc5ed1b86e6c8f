/*
 * Turns the current source strategy into a paged author list, and turns author taps and search
 * input into router navigation. Nothing is loaded until the fragment sets source.
 */
package com.garvedex.abook.presentation.authors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.interactor.author.AuthorUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class AuthorsViewModel(override val router: AuthorsContract.Router,
                       private val authorsUseCase: AuthorUseCase): BaseViewModelImpl(), AuthorsContract.ViewModel {


    override val authors: LiveData<PagedList<Author>>
    override val source = MutableLiveData<AuthorSourceStrategy>()
    override val selectResult: MutableLiveData<SingleEventLD<String>> = MutableLiveData()

    init {
        // Each new strategy replaces the previous list's LiveData, so observers only ever see the
        // list for the latest source.
        authors = source.switchMap {
            authorsUseCase.getAuthors(it)
        }
    }

    /**
     * postValue hands the name to observers in a later main-thread pass. The router then pops the
     * current fragment and opens that author's books with search hidden.
     */
    override fun onClick(authorName: String, authorId: Long) {
        selectResult.postValue(SingleEventLD<String>(authorName))
        router.popLastFragment()
        router.navigateToBooksList(authorName, AuthorStrategy(authorId, authorName), true)
    }

    override fun search(searchValue: String) {
        router.navigateToSearchAuthors(searchValue)
    }

    override fun clearSearch() {
        router.navigateToCollectionsFragment()
    }
}
