/*
 * Presents a flow of paged local book records as a cold flow of paged domain books.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.source.storage.local.data.book.BookDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadingMappedFlow(
    private val source: Flow<PagingData<BookDTO>>,
) : Flow<PagingData<Book>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        // Each collection subscribes to source anew, through a new converting collector.
        source.collect(ReadingMappedCollector(collector))
    }
}
