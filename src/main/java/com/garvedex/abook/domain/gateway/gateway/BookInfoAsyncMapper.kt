package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import kotlin.jvm.internal.Ref

// Carries the locally stored reading progress and favorite flag over to the remote book.
internal fun mapBookInfoAsync(
  mapped: Ref.ObjectRef<Book?>,
  response: BookResponse,
): Book {
  val mappedBook = response.toBook()
  return mappedBook.apply {
    // mapped still holds the local book here. Without one, progress defaults to 0 and favorite to
    // false.
    readingProgress = mapped.element?.readingProgress ?: 0f
    favorite = mapped.element?.favorite ?: false
  }
}
