/*
 * Provides a pager with a fresh source of an author's books on every call: pages are requested
 * through the gateway's booksByAuthorPage, and loaded books are passed to a callback that stores
 * them locally as full records.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingSource
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.BooksByAuthorDataSource
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalFull

internal class BooksByAuthorPagingSourceFactory(
    private val authorId: Long,
    private val gateway: BookGateway,
) : () -> PagingSource<Int, Book> {
    /**
     * A new data source is built on each invoke because a Paging source cannot be reused once it
     * has been invalidated.
     */
    override fun invoke(): PagingSource<Int, Book> {
        return BooksByAuthorDataSource(
                authorId = authorId,
                getBooksRequest = gateway::booksByAuthorPage,
                getBooksResult = { gateway.local.savePopularBooksFull(it.toLocalFull()) }
        )
    }
}
