package com.ixdevia.abookpro.remote.source.search.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.remote.source.search.SearchApi
import converters.toSearchPerson

/**
 * @Brief: Paging source for searching authors by query from remote source
 * @see [searchApi] Search api call invoker
 * @see [query] Like search query
 */
internal class AuthorSearchPagingSource(
    private val query: String,
    private val searchApi: SearchApi
) : PagingSource<Int, SearchResult.SearchPerson>() {

    /**
     * A refresh always restarts from offset 0, not from the page in view.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResult.SearchPerson>): Int = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResult.SearchPerson> {
        // The key is an item offset, and the first load has no key, so it starts at 0.
        val offset = params.key ?: 0
        return try {
            val response = loadData(offset)
            // Keys step by 30 to match the limit in loadData, and offset 0 has no previous page.
            // Example: a full page at offset 60 gives prev 30 and next 90; a shorter page is the
            // last.
            LoadResult.Page(response, if (offset == 0) null else offset - 30, if (response.size < 30) null else offset + 30)
        } catch (ex: Throwable) {
            // Every failure, including ItemsNotFoundException, is returned as LoadResult.Error,
            // not rethrown.
            LoadResult.Error(ex)
        }

    }

    /**
     * Perform searching authors from remote source
     * @param offset Offset for paging
     * @return List of authors
     * */
    private suspend fun loadData(offset: Int): List<SearchResult.SearchPerson> =
        (searchApi.searchAuthors(query, 30, offset).body()?.map { it.toSearchPerson() } ?: listOf())
            .ifEmpty {
                // An empty or missing first page becomes an error; past the last page it is an
                // empty page, which ends the list.
                if (offset == 0) throw ItemsNotFoundException() else listOf()
            }

}
