/*
 * Loads search results in fixed pages for Paging, keyed by item offset. Each load asks the use
 * case for LIMIT rows starting at the key's offset. An empty reply becomes an error:
 * ItemsNotFoundException for the first page and EmptySearchError for any page after it.
 */
package com.garvedex.abook.presentation.search.detail.common.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.domain.use_case.usecase.search.SearchUseCase

class SearchPagingDataSource(
    private val query: String,
    private val type: SearchType,
    private val search: SearchUseCase
) : PagingSource<Int, SearchResult>() {

    companion object {
        private const val STARTING_OFFSET = 0
        private const val LIMIT = 10
    }

    private suspend fun loadData(limit: Int, offset: Int?): List<SearchResult> {
        return search(type, query, limit, offset ?: STARTING_OFFSET)
    }

    /**
     * A refresh always restarts from offset 0, whatever position was on screen.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResult>): Int? {
        return STARTING_OFFSET
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResult> {
        val nextOffset = params.key ?: STARTING_OFFSET
        val data = loadData(limit = LIMIT, offset = nextOffset)
        return when {
            data.isEmpty() && nextOffset == 0 -> LoadResult.Error(ItemsNotFoundException())
            // For example, an empty reply at offset 20 gives EmptySearchError; nextKey is never
            // null, so this error is how the list ends.
            data.isEmpty() && nextOffset > 0 -> LoadResult.Error(EmptySearchError())
            else ->
                LoadResult.Page(
                    data = data,
                    prevKey = if (nextOffset == 0) null else nextOffset - 1,
                    nextKey = nextOffset + LIMIT
                )
        }
    }
}
