/*
 * Maps a nullable list of remote book responses to domain books; null input returns null.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.remote.data.response.BookResponse

internal val NewBooksResult: ((List<BookResponse>?) -> List<Book>?) = { booksNullable ->
    booksNullable?.toEntity()
}
