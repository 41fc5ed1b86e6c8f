/*
 * Converts a SearchAll result into screen state, returning EmptySearch when the imported
 * isNotEmpty check fails and otherwise wrapping each category on its own.
 */
package com.garvedex.abook.presentation.search.all

import com.garvedex.abook.domain.entity.search.SearchAll
import com.garvedex.abook.domain.use_case.mappers.isNotEmpty

fun FullSearchState.Companion.wrapResult(data: SearchAll): FullSearchState =
    if (data.isNotEmpty())
        /**
         * Each list goes through SearchState.wrapResult, so one empty category shows EmptyContent
         * while the others still show data.
         */
        FullSearchState.Content(
            books = SearchState.wrapResult(data.books),
            authors = SearchState.wrapResult(data.authors),
            readers = SearchState.wrapResult(data.readers)
        )
    else
        FullSearchState.EmptySearch
