/*
 * Fills the local series store from the remote source as the series list is paged. The Pager calls
 * initialize once, then load whenever it reaches the end of the local data. A successful download
 * is written locally before load returns.
 */
package com.ixdevia.abookpro.repository.series.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesDTO
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesLocalSourceImpl
import com.ixdevia.abookpro.remote.source.series.SeriesRemoteSource
import com.garvedex.abook.transfer.extension.ErrorLogger
import result.Result2

/*
 * Стратегия:
 *  - REFRESH: скачиваем offset=0 и сохраняем
 *  - APPEND:  скачиваем offset=count(series) и сохраняем
 *  - PREPEND: сразу endOfPaginationReached=true
 *
 * Если diskPage == 0 и ответ пустой → MediatorResult.Error
 */
@OptIn(ExperimentalPagingApi::class)
internal class SeriesRemoteMediator(
    private val remote: SeriesRemoteSource,
    private val local: BookSeriesLocalSourceImpl,
) : RemoteMediator<Int, BookSeriesDTO>() {

    // LAUNCH_INITIAL_REFRESH если БД пустая
    override suspend fun initialize(): InitializeAction {
        // Checked once when the Pager starts. A store with even one row shows cached data without
        // a refresh and depends on APPEND to load more.
        val isEmpty = local.bookSeriesDao.count() == 0
        return when {
            isEmpty -> InitializeAction.LAUNCH_INITIAL_REFRESH
            else -> InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookSeriesDTO>): MediatorResult {
        val diskPage = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // The row count is the offset: with 60 stored series, APPEND asks for 30 items
            // starting at 60.
            LoadType.APPEND  -> local.bookSeriesDao.count()
        }

        // diskPage holds an item count, not a page index.
        val remoteResult = remote.loadSeries(PAGE_SIZE, diskPage)
        // On failure nothing is stored and the remote throwable is passed on, or a bare Exception
        // if there is none.
        when (remoteResult) {
            is Result2.Failure<*> -> return MediatorResult.Error(remoteResult.error.throwable ?: Exception())
            is Result2.Success -> local.insertAll(remoteResult.data)
        }

        // Загруженный список; при ошибке чтения — пустой
        val series = try {
            when (remoteResult) {
                is Result2.Success -> remoteResult.data
                is Result2.Failure<*> -> emptyList()
            }
        } catch (e: Exception) {
            ErrorLogger.log(Result2, e)
            emptyList()
        }
        val isEmpty = series.isEmpty()
        // With 90 rows and an empty reply, load returns Success(true). A 12-item reply gives
        // false, so one more request follows and comes back empty.
        if (isEmpty && diskPage == 0) {
            return MediatorResult.Error(Exception())
        }
        return MediatorResult.Success(isEmpty)
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
