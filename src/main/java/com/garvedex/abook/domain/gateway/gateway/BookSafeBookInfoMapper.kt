/*
 * Maps a remote BookResponse to a domain Book with toBook, the same conversion that bookInfoMapper
 * does.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.source.storage.remote.data.response.BookResponse

internal val bookSafeInfoMapper: (BookResponse) -> Book = { it.toBook() }
