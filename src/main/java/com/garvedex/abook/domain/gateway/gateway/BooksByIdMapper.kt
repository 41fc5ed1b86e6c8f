package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse

/** Maps a remote [BooksByIdResponse] to a [List] of [Book]. */
internal object BooksByIdMapper : (BooksByIdResponse?) -> List<Book> {
    /**
     * Yields one Book per response entry, keeping the response order.
     */
    override fun invoke(books: BooksByIdResponse?): List<Book> =
        books?.books.orEmpty().map { it.toBook() }
}
