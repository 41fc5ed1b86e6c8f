package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalFull

/** Сохраняет книги серии в локальный кэш. */
internal suspend fun BookGateway.saveBooksBySeries(books: List<Book>) =
        local.savePopularBooksFull(books.toLocalFull())
