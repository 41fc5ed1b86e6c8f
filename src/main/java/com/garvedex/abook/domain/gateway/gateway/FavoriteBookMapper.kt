package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO

/**
 * Suspending mapper from [BookDTO] to domain [Book] used for the favorites paging flow.
 */
internal object FavoriteBookMapper : suspend (BookDTO) -> Book {
    /**
     * Declared suspend to fit the transform type PagingData.map takes.
     */
    override suspend fun invoke(book: BookDTO): Book = book.toBook()
}
