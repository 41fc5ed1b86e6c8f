/*
 * Fetches book details for a list of ids through the gateway and returns them as local book
 * records.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO

class ViewedBooksMapper(private val gateway: BookGateway) {

    /**
     * Suspends until the gateway call returns; the output keeps the gateway result's order and
     * length.
     */
    suspend operator fun invoke(it : List<Long>): List<BookDTO> {
        return gateway.getBooksInfoAsync(it).map { it.toBookLocal() }
    }
}
