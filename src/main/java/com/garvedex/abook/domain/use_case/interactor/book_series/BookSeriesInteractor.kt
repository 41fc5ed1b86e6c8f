/*
 * Implements BookSeriesUseCase by handing both calls straight to the injected IBookSeriesGateway,
 * adding no mapping, caching or thread switching of its own.
 */
package com.garvedex.abook.domain.use_case.interactor.book_series

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway

import kotlinx.coroutines.flow.Flow

class BookSeriesInteractor(
    private val booksSeriesGateway: IBookSeriesGateway
) : BookSeriesUseCase {

    override fun getSeriesBooks(): Flow<PagingData<BookSeries>> {
        return booksSeriesGateway.getSeriesBooks()
    }

    /**
     * Switches no dispatcher, so the gateway's update runs in whatever context the calling
     * coroutine uses.
     */
    override suspend fun updateData() {
        booksSeriesGateway.updateData()
    }

}
