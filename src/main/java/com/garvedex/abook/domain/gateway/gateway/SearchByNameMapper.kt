/*
 * Maps one local book record to a domain book, and can be passed wherever a plain function of that
 * type is expected.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO

object SearchByNameMapper: (BookDTO) -> Book {
    override fun invoke(it: BookDTO): Book {
        return it.toBook()
    }
}
