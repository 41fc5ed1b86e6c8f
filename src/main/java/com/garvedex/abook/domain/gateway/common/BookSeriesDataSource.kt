/*
 * Loads a series' books for the Paging library, using item offsets as keys. Each load requests
 * LIMIT books from the current offset and maps any returned responses to Book entities. It passes
 * the list to getBooksResult and then returns either a page or an error. For example, a load at
 * offset 30 yields nextKey 60.
 */
package com.garvedex.abook.domain.gateway.common

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.BaseResult

class BookSeriesDataSource(
    val seriesId: Int,
    val getBooksRequest: suspend (Int, Int, Int) -> BaseResult<List<BookResponse>?>,
    val getBooksResult: suspend (List<Book>) -> Unit
) : PagingSource<Int, Book>() {

    companion object {
        private const val LIMIT = 30
        private const val STARTING_OFFSET = 0
    }

    /**
     * A refresh always restarts from offset 0, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val offset = params.key ?: STARTING_OFFSET

        val list = getBooksRequest.invoke(seriesId, LIMIT, offset)
            .mapDataIfSuccess { it?.toEntity() }
            ?: emptyList()
        // This runs before the result is chosen, so the callback also receives empty lists.
        getBooksResult(list)

        return if (list.isNotEmpty()) {
            val prevKey = if (offset == STARTING_OFFSET) null else offset - 1
            LoadResult.Page(
                data = list,
                prevKey = prevKey,
                nextKey = offset + LIMIT
            )
        } else {
            // An empty first load means the series has no books, while an empty later load stops
            // paging with a plain error.
            if (offset == STARTING_OFFSET) LoadResult.Error(ItemsNotFoundException())
            else LoadResult.Error(Exception())
        }
    }
}
