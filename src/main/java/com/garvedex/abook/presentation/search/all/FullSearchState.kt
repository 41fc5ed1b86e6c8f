/*
 * Describes the full search screen's state: three per-category results for books, authors and
 * readers, or one empty state.
 */
package com.garvedex.abook.presentation.search.all

import com.garvedex.abook.domain.entity.search.SearchResult

sealed class FullSearchState {
    data class Content(
        val books: SearchState<SearchResult.SearchBook>,
        val authors: SearchState<SearchResult.SearchPerson>,
        val readers: SearchState<SearchResult.SearchPerson>
    ) : FullSearchState()

    object EmptySearch : FullSearchState()

    /**
     * The empty companion exists so that wrapResult can be attached to it as an extension.
     */
    companion object
}
