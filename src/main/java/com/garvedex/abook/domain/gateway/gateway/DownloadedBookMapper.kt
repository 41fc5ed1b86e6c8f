package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO

/**
 * Suspending mapper from [BookDTO] to domain [Book] used for the downloaded paging flow.
 */
internal object DownloadedBookMapper : suspend (BookDTO) -> Book {
    /**
     * Declared suspend so it fits the suspending transform that PagingData.map expects.
     */
    override suspend fun invoke(book: BookDTO): Book = book.toBook()
}
