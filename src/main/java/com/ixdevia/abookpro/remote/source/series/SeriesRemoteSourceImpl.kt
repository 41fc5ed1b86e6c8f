/*
 * Loads one page of book series through SeriesApi and turns the reply into a list of domain
 * BookSeries inside a Success or Failure result.
 */
package com.ixdevia.abookpro.remote.source.series

import com.ixdevia.abookpro.entities.errors.BookSeries
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.fromException
import com.garvedex.abook.transfer.extension.success
import converters.toBookSeries
import result.Result2 as ApiResult

class SeriesRemoteSourceImpl(
    private val seriesApi: SeriesApi,
) : SeriesRemoteSource {

    override suspend fun loadSeries(limit: Int, offset: Int): ApiResult<List<BookSeries>> {
        // Named arguments keep limit and offset in the right slots, even though loadSeries and
        // fetchSeriesList declare them in opposite order.
        val result = callAndMap { seriesApi.fetchSeriesList(offset = offset, limit = limit) }
        return when (result) {
            is ApiResult.Success -> try {
                // If converting any single item throws, the whole page becomes a failure through
                // fromException.
                ApiResult.success(result.data.series.map { it.toBookSeries() })
            } catch (e: Exception) {
                ApiResult.fromException(e)
            }
            // Failures are passed on unchanged, only retyped
            is ApiResult.Failure -> ApiResult.Failure(result.status, result.error)
        }
    }
}
