/*
 * Adapts a cold flow of paged local book records into a flow of paged domain books, without
 * buffering or reordering pages.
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
 * Книги в жанре: каждая страница из BookDTO преобразуется в Book.
 */
internal class BooksByGenreFlow(
    private val upstream: Flow<PagingData<BookDTO>>,
) : Flow<PagingData<Book>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        // Nothing runs until a collector subscribes. Each upstream page is re-emitted at once, and
        // PagingData.map converts every record with toBook.
        upstream.collect { page -> collector.emit(page.map { dto -> dto.toBook() }) }
    }
}
