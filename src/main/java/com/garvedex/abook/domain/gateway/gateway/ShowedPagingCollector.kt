/*
 * Sits between a flow of paged local book records and a downstream collector, converting each
 * emitted page stream into domain books before passing it on.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData
import androidx.paging.map

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO

import kotlinx.coroutines.flow.FlowCollector

class ShowedPagingCollector(private val collector: FlowCollector<PagingData<Book>>)
    : FlowCollector<PagingData<BookDTO>> {
    override suspend fun emit(value: PagingData<BookDTO>) {
        collector.emit(value.map { it.toBook() })
    }
}
