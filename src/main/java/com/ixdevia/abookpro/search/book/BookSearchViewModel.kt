/*
 * Holds the paged book results for one fixed query and lets the screen toggle a book's favorite
 * state. The query comes in through the nested assisted factory, and the results flow runs on the
 * use case's dispatcher and is cached in viewModelScope.
 */
package com.ixdevia.abookpro.search.book

import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.viewModelScope
import pagedbooks.GetPagedBooksUseCase as a2_2
import androidx.lifecycle.ViewModel
import androidx.paging.cachedIn
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.repository.search.SearchRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class BookSearchViewModel @AssistedInject constructor(
    @Assisted
    val query: String,
    private val setFavoriteStateUseCase: SetFavoriteStateUseCase,
    searchBooksUseCase: a2_2,
) : ViewModel() {

    /**
     * Unlike the author and reader searches, this query is a val and is handed over untrimmed; the
     * lambda still leaves it to the repository to decide when to read it.
     */
    val books = ((searchBooksUseCase.repository as SearchRepository).searchBooks { query }).flowOn(searchBooksUseCase.dispatcher as CoroutineDispatcher).cachedIn(viewModelScope)

    /**
     * The setFavorite call runs in viewModelScope, so it is cancelled if the ViewModel is cleared,
     * and nothing is returned to the caller.
     */
    fun setFavoriteState(book: Book) {
        viewModelScope.launch {
            setFavoriteStateUseCase.setFavorite(book)
        }
    }

    @AssistedFactory
    internal interface BookSearchViewModelFactory {

        fun create(query: String): BookSearchViewModel
    }
}
