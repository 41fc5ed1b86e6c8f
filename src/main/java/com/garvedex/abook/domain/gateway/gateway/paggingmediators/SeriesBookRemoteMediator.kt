/*
 * Fills local storage with book series for Paging 3, 20 at a time. The next offset is the number
 * of rows already stored, so the stored rows also serve as the page cursor. Each fetched series is
 * saved with its authors before the result is reported.
 */
package com.garvedex.abook.domain.gateway.gateway.paggingmediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.gateway.common.mapper.remote.toDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult
import com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository as ILocalBookSeriesRepository
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class SeriesBookRemoteMediator(
    private val remote: IBookSeriesRepository,
    private val local: ILocalBookSeriesRepository
) : RemoteMediator<Int, BookSeriesDTO>() {

    override suspend fun initialize(): InitializeAction {
        // A refresh runs at start only when local storage is empty; otherwise the stored rows are
        // shown without a network call.
        return if (local.getAllBooksCount() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookSeriesDTO>
    ): MediatorResult {

        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            // Only appending is supported; reporting end of pagination for prepend stops Paging
            // from asking for it again.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            // For example, with 40 stored rows the next request asks for 20 rows starting at
            // offset 40.
            LoadType.APPEND -> local.getAllBooksCount()
        }

        val resultBookSeries = remote.getBookSeries(LIMIT, offset)

        if (resultBookSeries is SuccessResult) {
            // The list that map builds is discarded; the loop runs only for its inserts.
            resultBookSeries.data?.map {
                val temp = it.toDTO()
                val seriesLocal = temp.bookSeriesLocal
                local.insertBookSeriesWithAuthors(
                    seriesLocal,
                    temp.authorLocals
                )
                temp
            }
        }

        // Empty or missing data on a later page marks the end of pagination.
        val emptyResult = resultBookSeries.getDataIfSuccess().isNullOrEmpty()
        // Nothing at all on the first page means there are no items to show
        if (emptyResult && offset == 0) {
            return MediatorResult.Error(ItemsNotFoundException())
        }
        // This check runs after the empty-first-page check, so that error wins when both apply.
        if (resultBookSeries !is SuccessResult) {
            return MediatorResult.Error(IOException())
        }
        return MediatorResult.Success(endOfPaginationReached = emptyResult)
    }

    companion object {
        private const val LIMIT = 20
    }
}
