/*
 * Loads book series page by page, by limit and offset, wrapped in Result2.
 */
package com.ixdevia.abookpro.remote.source.series

import com.ixdevia.abookpro.entities.errors.BookSeries
import result.Result2

/**
 * Remote source for series data.
 */
interface SeriesRemoteSource {
    suspend fun loadSeries(limit: Int, offset: Int): Result2<List<BookSeries>>
}
