/*
 * Supplies the paged list of book series. The local DAO's paging source is what gets paged,
 * SeriesRemoteMediator downloads more rows into the same local store, and SeriesMapFlow turns the
 * rows into BookSeries.
 */
package com.ixdevia.abookpro.repository.series

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesLocalSourceImpl
import com.ixdevia.abookpro.remote.source.series.SeriesRemoteSource
import com.ixdevia.abookpro.repository.series.remotemediators.SeriesRemoteMediator
import kotlinx.coroutines.flow.Flow

class SeriesRepositoryImpl(
    private val remote: SeriesRemoteSource,
    private val local: BookSeriesLocalSourceImpl,
) : SeriesRepository {

    /**
     * Each call builds a new Pager and mediator. The factory lambda must return a new source on
     * every call, because Pager asks for a fresh one after each invalidation. A null initialKey
     * starts the local source at its first page.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getSeries(): Flow<PagingData<BookSeries>> =
        SeriesMapFlow(
            Pager(
                config = pagingConfig,
                initialKey = null,
                remoteMediator = SeriesRemoteMediator(
                    remote = remote,
                    local = local,
                ),
                pagingSourceFactory = {
                    local.bookSeriesDao.getAllBookSeries()
                }
            ).flow
        )

    private companion object {
        // Equal to the mediator's PAGE_SIZE, so one download matches one local page. The two are
        // separate constants.
        val pagingConfig = PagingConfig(pageSize = 30)
    }
}
