/*
 * Runs a trimmed search query, stores what it finds and emits the results with favourite flags
 * read from local storage. Results reaching the onSuccess block are converted into book, author
 * and reader entities and saved through the three repositories. The transform step then looks up
 * each found book in the books repository to copy in its favourite state. Authors and readers pass
 * through unchanged, and flowOn runs all upstream work on the injected dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.search

import com.ixdevia.abookpro.entities.search.SearchAll
import com.ixdevia.abookpro.entities.search.toAuthor
import com.ixdevia.abookpro.entities.search.toBook
import com.ixdevia.abookpro.entities.search.toReader
import com.ixdevia.abookpro.repository.authors.AuthorsRepository
import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.readers.ReadersRepository
import com.ixdevia.abookpro.repository.readers.ReadersRepositoryImpl
import com.ixdevia.abookpro.repository.search.SearchRepository
import com.garvedex.abook.transfer.coroutines.onSuccess
import com.garvedex.abook.transfer.coroutines.transform
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import result.Result2

class SearchAllUseCase(
    private val searchRepository: SearchRepository,
    private val bookRepository: BooksRepository,
    readersRepository: ReadersRepositoryImpl,
    private val authorsRepository: AuthorsRepository,
    dispatcher: DispatcherProvider,
) {
    private val readersRepository: ReadersRepository = readersRepository
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * Trimming makes " dune " and "dune" the same query.
     */
    fun searchAll(query: String): Flow<Result2<SearchAll>> = searchRepository
        .observeSearchQuery(query.trim())
        .onSuccess { searchAll ->
            val books = searchAll.books.map { it.toBook() }
            val authors = searchAll.authors.map { it.toAuthor() }
            val readers = searchAll.readers.map { it.toReader() }

            bookRepository.saveBooks(books)
            authorsRepository.saveAuthors(authors)
            readersRepository.saveReaders(readers)
        }.transform { searchAll ->

            // Marks each found book with the favourite flag of its stored copy.
            val books = searchAll.books.map { book ->

                val favorite =
                    bookRepository.getBookFlow(book.id).first()?.favorite ?: false

                // With no stored copy the lookup yields null, so the book is marked not favourite.
                book.copy(isFavorite = favorite)
            }

            // Only books are rebuilt here; authors and readers are the search result's own lists.
            SearchAll(
                books = books,
                authors = searchAll.authors,
                readers = searchAll.readers
            )
        }.flowOn(dispatcher)
}
