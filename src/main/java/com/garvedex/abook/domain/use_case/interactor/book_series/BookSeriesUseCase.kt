/*
 * Declares the book-series operations: a paged Flow of BookSeries to observe, and a suspend
 * refresh of the data behind it.
 */
package com.garvedex.abook.domain.use_case.interactor.book_series

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.errors.BookSeries

import kotlinx.coroutines.flow.Flow

interface BookSeriesUseCase {

    fun getSeriesBooks(): Flow<PagingData<BookSeries>>

    suspend fun updateData()
}
