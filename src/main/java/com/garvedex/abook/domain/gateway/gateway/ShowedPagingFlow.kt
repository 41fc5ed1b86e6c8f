/*
 * Presents a flow of paged local book records as a flow of paged domain books; collecting it
 * collects the upstream and hands each emission to ShowedPagingCollector for conversion.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.source.storage.local.data.book.BookDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowedPagingFlow(private val upstream: Flow<PagingData<BookDTO>>)
    : Flow<PagingData<Book>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        upstream.collect(ShowedPagingCollector(collector))
    }
}
