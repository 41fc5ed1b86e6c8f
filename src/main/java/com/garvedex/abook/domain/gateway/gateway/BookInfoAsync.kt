/*
 * Fills a caller-supplied holder with one book: first the local copy, then the remote copy if the
 * request succeeds, and saves the final result locally.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.core.remote.mapDataIfSuccess
import kotlin.jvm.internal.Ref

internal suspend fun BookGateway.getBookInfoAsync(
  id: Long,
  mapped: Ref.ObjectRef<Book?>,
) {
  try {
    // This must run before the remote mapping, which copies reading progress and the favorite flag
    // from this local book.
    mapped.element = local.getBookInfo(id).toBook()
    val response = executeRemote { fetchBookInfoAsyncRemote(remote, id) }
    mapped.element = response.mapDataIfSuccess { mapBookInfoAsync(mapped, it) } ?: mapped.element

    val bookDTO = mapped.element?.toBookLocal() ?: return
    local.saveBooks(listOf(bookDTO))
  } catch (e: Exception) {
    // Failures are only logged, and the holder keeps whatever was assigned before the throw.
    e.printStackTrace()
  }
}
