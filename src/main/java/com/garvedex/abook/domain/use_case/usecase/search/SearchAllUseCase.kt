/*
 * Searches remotely with the trimmed query, converts a successful response to the domain model,
 * and records each found book locally before returning it.
 */
package com.garvedex.abook.domain.use_case.usecase.search

import com.garvedex.abook.core.utils.ioMap
import com.garvedex.abook.core.utils.ioMapDataIfSuccess
import com.garvedex.abook.domain.entity.search.SearchAll
import com.garvedex.abook.domain.use_case.mappers.toBookLocal
import com.garvedex.abook.domain.use_case.mappers.toDomain
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.search.SearchRepository
import kotlinx.coroutines.Dispatchers

class SearchAllUseCase(
    private val searchRepository: SearchRepository,
    private val localRepository: IBookRepository
) {
    suspend operator fun invoke(query: String): SearchAll? {
        return searchRepository.searchAll(query.trim())
            .ioMapDataIfSuccess {
                // Only the books list is replaced below; copy keeps every other converted field.
                val all = it.toDomain()
                // Each found book is stored locally and tagged with its favorite state
                all.copy(books = all.books.ioMap(Dispatchers.IO) { book ->
                    localRepository.addBook(book.toBookLocal())
                    // Runs after addBook; the same book instance is then mutated and returned into
                    // the new list.
                    book.isFavorite = localRepository.bookIsFavorite(book.id)
                    book
                })
            }
    }
}
