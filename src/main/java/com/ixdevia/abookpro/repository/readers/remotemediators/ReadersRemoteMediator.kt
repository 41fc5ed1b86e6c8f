/*
 * Decides when to fetch readers from the remote source and writes each fetched page into local
 * storage, which the pager then reads. initialize starts a refresh only when the local table is
 * empty. load turns the load type into a page value, fetches PAGE_SIZE readers and saves a
 * successful list. It then tells Paging whether the end has been reached. Prepend never fetches,
 * so the list only grows at its end.
 */
package com.ixdevia.abookpro.repository.readers.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.local.data.reader.ReaderLocal
import com.ixdevia.abookpro.local.datasource.reader.ReaderLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.reader.ReaderMarker
import com.ixdevia.abookpro.remote.source.readers.ReaderRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.readers.ReadersRemoteSource
import com.garvedex.abook.transfer.extension.ErrorLogger
import com.garvedex.abook.transfer.extension.onSuccessAsync
import result.Result2

@OptIn(ExperimentalPagingApi::class)
internal class ReadersRemoteMediator(
    private val remoteSource: ReadersRemoteSource,
    private val localSource: ReaderMarker
) : RemoteMediator<Int, ReaderLocal>() {

    companion object {
        /**
         * This is both the request size and the threshold for detecting the last page.
         */
        private const val PAGE_SIZE = 30
    }

    /**
     * An empty table (count 0) triggers a refresh, while any cached rows are shown without one.
     */
    override suspend fun initialize(): InitializeAction =
        if ((localSource as ReaderLocalSourceImpl).readerDao.count() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ReaderLocal>): MediatorResult {
        // The next page index is the number of readers already stored locally
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> {
                return MediatorResult.Success(true)
            }
            LoadType.APPEND -> {
                // If counting fails, pagination is reported as finished instead of failed. For
                // example, with 60 rows stored the request uses page 60.
                runCatching { (localSource as ReaderLocalSourceImpl).readerDao.count() }.getOrNull()
                    ?: return MediatorResult.Success(true)
            }
        }

        val result = (remoteSource as ReaderRemoteSourceImpl).fetchReaders(PAGE_SIZE, page)
        // Only a successful fetch is saved, and runCatching swallows any save exception, so it
        // does not change the result.
        result.onSuccessAsync { list ->
            runCatching { (localSource as ReaderLocalSourceImpl).saveReaders(list) }
        }

        val data: List<*> = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Error -> emptyList<Any>()
            }
        } catch (e: Exception) {
            ErrorLogger.log(Result2, e)
            emptyList<Any>()
        }
        // For example, 30 rows mean more may follow, 12 rows end the list, and an error gives an
        // empty list, so size 0 also ends it.
        val endOfPaginationReached = data.size < PAGE_SIZE
        // A failed first page is reported as an error
        return if (result is Result2.Error && page == 0) {
            MediatorResult.Error(Exception())
        } else {
            // An error on an append reaches this branch with no data, so it reports the end and
            // appends stop.
            MediatorResult.Success(endOfPaginationReached)
        }
    }
}
