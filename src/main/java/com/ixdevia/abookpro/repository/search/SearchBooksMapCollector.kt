/*
 * Maps each page snapshot of book search results to Book entities, saving every book to the local
 * source and setting its favorite flag from the stored copy's categories before the snapshot goes
 * downstream.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.entities.search.toBook
import kotlinx.coroutines.flow.FlowCollector

class SearchBooksMapCollector(
    private val downstream: FlowCollector<PagingData<Book>>,
    private val dataSource: SearchRepositoryImpl
) : FlowCollector<PagingData<SearchResult.SearchBook>> {

    override suspend fun emit(value: PagingData<SearchResult.SearchBook>) {
        downstream.emit(value.map {
            val book = it.copy().toBook()
            // Stores the found book locally, then marks it favorite if the stored copy is in that category
            dataSource.bookLocalSource.insertBook(book)
            book.apply {
                // The lookup runs after the insert; if no stored book is found or its categories
                // are null, favorite becomes false.
                favorite = dataSource.bookLocalSource.getBookById(it.id)
                    ?.categories
                    ?.contains(BookCategory.FAVORITE) ?: false
            }
        })
    }
}
