/*
 * Collects the download-state flow for one book into a DownloadStateCollector for its holder; run
 * suspends until that flow ends or its coroutine is cancelled.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import kotlinx.coroutines.flow.Flow

internal class DownloadBindLambda(
    private val flowProvider: (bookId : Long) -> Flow<DownloadState>,
    private val book: Book,
    private val holder: DownloadBooksViewHolder,
) {
    suspend fun run() {
        flowProvider(book.id)
            .collect(DownloadStateCollector(holder, book))
    }
}
