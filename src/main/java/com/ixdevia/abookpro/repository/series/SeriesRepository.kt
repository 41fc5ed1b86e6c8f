/*
 * Pages book series as a Flow of PagingData and offers no write methods.
 */
package com.ixdevia.abookpro.repository.series

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.errors.BookSeries
import kotlinx.coroutines.flow.Flow

interface SeriesRepository {
    fun getSeries(): Flow<PagingData<BookSeries>>
}
