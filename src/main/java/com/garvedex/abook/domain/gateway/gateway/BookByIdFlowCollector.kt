/*
 * Forwards each value of the source flow, null included, to the downstream Book collector after
 * mapping it with toBook, in order and without buffering.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import kotlinx.coroutines.flow.FlowCollector

internal class BookByIdFlowCollector(
  private val collector: FlowCollector<Book>,
) : FlowCollector<BookDTO?> {
  override suspend fun emit(value: BookDTO?) {
    collector.emit(value.toBook())
  }
}
