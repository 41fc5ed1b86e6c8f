/*
 * Serves book series as a paged flow read from local storage, which a remote mediator fills as
 * pages are requested, and offers a refresh that replaces stored series with one remote batch. The
 * refresh wraps its remote call in executeRemote, maps the DTOs to local series-with-authors
 * records and rewrites the local table only for a non-empty batch.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.gateway.common.mapper.local.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.remote.toDTO
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.SeriesBookRemoteMediator
import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway
import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository
import com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository as ILocalBookSeriesRepository
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookSeriesGateway(
    private val networkManager: NetworkManager,
    private val resources: Resources,
    private val remote: IBookSeriesRepository,
    private val local: ILocalBookSeriesRepository
) : IBookSeriesGateway {

    /**
     * Brackets the call with startProcessing and stopProcessing; the finally block stops
     * processing even when the call throws, and the call's result or exception passes through
     * unchanged.
     */
    suspend fun <T> executeRemote(call: suspend () -> BaseResult<T>): BaseResult<T> {
        networkManager.startProcessing()
        try {
            return call()
        } finally {
            networkManager.stopProcessing()
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getSeriesBooks(): Flow<PagingData<BookSeries>> {
        // Pages of 10 are read through local.getAllPaging(), the mediator loads remote data into
        // local storage as needed, and each item is mapped to a BookSeries entity.
        return Pager(
            //streaming data in pages of 10 items
            config = PagingConfig(
                pageSize = 10
            ),
            remoteMediator = SeriesBookRemoteMediator(remote, local),
            pagingSourceFactory = { local.getAllPaging() }
        ).flow.map { it.map { bookSeriesDto -> bookSeriesDto.toEntity() } }
    }

    override suspend fun updateData() {
        try {
            executeRemote {
                remote.getBookSeries(0, PAGE_SIZE)
            }
                .mapDataIfSuccess {
                    it?.map { dto ->
                        dto.toDTO()
                    }
                }?.let { listWithAuthors ->
                    if (listWithAuthors.isNotEmpty()) {
                        // An empty or null batch leaves existing rows untouched; clearing before
                        // the inserts means only the new batch remains.
                        local.clearSeriesBooksWithAuthors()
                        listWithAuthors.forEach { dto ->
                            local.insertBookSeriesWithAuthors(dto.bookSeriesLocal, dto.authorLocals)
                        }
                    }
                }
        } catch (ex: Exception) {
            // Exceptions from the remote call or the local writes are printed, not rethrown.
            ex.printStackTrace()
        }
    }

    companion object {
        private const val PAGE_SIZE = 30
        private const val SERIES_PAGE_SIZE = 2
    }

}
