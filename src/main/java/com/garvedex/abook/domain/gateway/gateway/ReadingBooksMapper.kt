/*
 * Turns a nullable list of remote book responses into local book records, going through the domain
 * book form on the way.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.remote.data.response.BookResponse

object ReadingBooksMapper: (List<BookResponse>?) -> List<BookDTO>? {
    override fun invoke(it: List<BookResponse>?): List<BookDTO>? {
        // A null input gives null, not an empty list.
        return it?.toEntity()?.map { it.toBookLocal() }
    }
}
