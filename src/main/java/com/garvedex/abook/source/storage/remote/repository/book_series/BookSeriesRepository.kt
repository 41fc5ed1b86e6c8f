/*
 * Fetches paged book series from the remote series API, either plainly or by a search query. Both
 * methods pass offset before limit, the reverse of the author calls. Each maps the payload to its
 * series field with transformIsSuccess and has no null fallback.
 */
package com.garvedex.abook.source.storage.remote.repository.book_series

import com.garvedex.abook.source.storage.remote.api.BookSeriesApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.BookSeriesResponse
import com.garvedex.core.remote.result.BaseResult

class BookSeriesRepository(
    private val bookSeriesApi: BookSeriesApi
) : BaseRepository(), IBookSeriesRepository {
    override suspend fun getBookSeries(
        offset: Int,
        limit: Int
    ): BaseResult<List<BookSeriesResponse>> =
        execute { bookSeriesApi.getBookSeriesAsync(offset, limit) }.transformIsSuccess { it.series }

    override suspend fun getBookSeriesByQuery(
        query: String,
        offset: Int,
        limit: Int
    ): BaseResult<List<BookSeriesResponse>> =
        execute { bookSeriesApi.getBookSeriesByQueryAsync(query, offset, limit) }.transformIsSuccess { it.series }

}
