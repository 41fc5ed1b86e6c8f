/*
 * Wraps a downstream collector of domain books so that each paged batch of local book records is
 * converted before it is forwarded.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData
import androidx.paging.map

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO

import kotlinx.coroutines.flow.FlowCollector

class ReadingMappedCollector(
    private val downstream: FlowCollector<PagingData<Book>>,
) : FlowCollector<PagingData<BookDTO>> {

    override suspend fun emit(value: PagingData<BookDTO>) {
        // PagingData.map applies toBook to every item of this batch as it is delivered, keeping
        // the paging structure intact.
        downstream.emit(value.map { it.toBook() })
    }
}
