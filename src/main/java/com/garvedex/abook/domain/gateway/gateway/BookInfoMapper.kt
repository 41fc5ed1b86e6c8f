/*
 * Holds a mapping function that turns a remote BookResponse into a domain Book through toBook.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.source.storage.remote.data.response.BookResponse

internal val bookInfoMapper: (BookResponse) -> Book = { it.toBook() }
