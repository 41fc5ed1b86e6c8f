/*
 * Turns a cold flow of paged local book records for a reader into paged domain books, passing
 * pages through one by one in their original order.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData
import androidx.paging.map
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Книги с указанным чтецом: каждая страница из BookDTO преобразуется в Book.
 */
internal class BooksByReaderFlow(
    private val upstream: Flow<PagingData<BookDTO>>,
) : Flow<PagingData<Book>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        // Emission suspends until the collector has taken the previous page. Each record in a page
        // is converted with toBook through PagingData.map.
        upstream.collect { page -> collector.emit(page.map { dto -> dto.toBook() }) }
    }
}
