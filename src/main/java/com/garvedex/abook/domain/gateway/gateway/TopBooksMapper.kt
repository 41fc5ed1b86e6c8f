/*
 * Converts a nullable list of remote book responses straight into domain books; a null list stays
 * null.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.remote.data.response.BookResponse

object TopBooksMapper: (List<BookResponse>?) -> List<Book>? {
    override fun invoke(it: List<BookResponse>?): List<Book>? {
        return it?.toEntity()
    }
}
