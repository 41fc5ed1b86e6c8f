/*
 * Exposes a nullable BookDTO flow as a Book flow; collecting it subscribes to the source through
 * BookByIdFlowCollector, which converts each value.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookByIdFlow(
  private val source: Flow<BookDTO?>,
) : Flow<Book> {
  override suspend fun collect(collector: FlowCollector<Book>) {
    source.collect(BookByIdFlowCollector(collector))
  }
}
