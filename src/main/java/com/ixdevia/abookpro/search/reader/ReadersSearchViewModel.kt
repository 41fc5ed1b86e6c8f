/*
 * Provides paged reader search results for one query, read from the repository that the use case
 * holds and run on its dispatcher. The flow is cached in viewModelScope, so pages already loaded
 * are shared by collectors until the ViewModel is cleared.
 */
package com.ixdevia.abookpro.search.reader

import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.viewModelScope
import pagedbooks.GetPagedBooksUseCase as d0_2
import androidx.lifecycle.ViewModel
import androidx.paging.cachedIn
import com.ixdevia.abookpro.repository.search.SearchRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher

internal class ReadersSearchViewModel @AssistedInject constructor(
    @Assisted
    var query: String,
    searchReadersUseCase: d0_2,
) : ViewModel() {

    // The query is read again (trimmed) each time the repository asks for it.
    val readers = ((searchReadersUseCase.repository as SearchRepository).searchReaders { query.trim() }).flowOn(searchReadersUseCase.dispatcher as CoroutineDispatcher).cachedIn(viewModelScope)

    @AssistedFactory
    internal interface ReadersSearchViewModelFactory {

        // The generated implementation passes this query to the @Assisted constructor parameter
        // and takes the use case from the graph.
        fun create(query: String): ReadersSearchViewModel
    }
}
