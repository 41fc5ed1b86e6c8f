/*
 * Declares a paged Flow of book series plus a suspend updateData that takes no arguments and
 * returns nothing.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.errors.BookSeries

import kotlinx.coroutines.flow.Flow

interface IBookSeriesGateway {
    fun getSeriesBooks(): Flow<PagingData<BookSeries>>
    suspend fun updateData()
}
