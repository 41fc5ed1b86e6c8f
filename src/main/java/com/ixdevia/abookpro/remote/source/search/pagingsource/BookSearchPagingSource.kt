package com.ixdevia.abookpro.remote.source.search.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.remote.source.search.SearchApi
import converters.toSearchBook

/**
 * @Brief: Paging source for searching books by query from remote source
 * @see [searchApi] Search api call invoker
 * @see [query] Like search query
 */
internal class BookSearchPagingSource(
    private val query: String,
    private val searchApi: SearchApi
) : PagingSource<Int, SearchResult.SearchBook>() {

    /**
     * A refresh always restarts from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResult.SearchBook>): Int = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResult.SearchBook> {
        // The first load has no key, so it starts at item offset 0.
        val offset = params.key ?: 0
        return try {
            val response =
                searchApi.searchTitleBooks(query, 30, offset).body()?.map { it.toSearchBook() }
                    ?: listOf()
            // An empty or missing first page is reported as ItemsNotFoundException; past the final
            // page it is an empty page, which ends the list.
            if (response.isEmpty() && offset == 0) {
                throw ItemsNotFoundException()
            }
            // With a page size of 30, a full page at offset 30 gives prev 0 and next 60; a shorter
            // page is the last. Offset 0 has no previous page.
            LoadResult.Page(response, if (offset == 0) null else offset - 30, if (response.size < 30) null else offset + 30)
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }

    }
}
