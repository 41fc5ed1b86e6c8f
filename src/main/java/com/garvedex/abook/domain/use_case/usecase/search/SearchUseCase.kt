/*
 * Runs a paged search of one kind through the remote search repository and returns domain results.
 * Books found are also written to the local book repository and marked with their stored favorite
 * state, while author and reader hits are only mapped.
 */
package com.garvedex.abook.domain.use_case.usecase.search

import com.garvedex.abook.core.utils.ioMap
import com.garvedex.abook.core.utils.ioMapDataIfSuccess
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.domain.use_case.mappers.toBookLocal
import com.garvedex.abook.domain.use_case.mappers.toDomain
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.common.map
import com.garvedex.abook.source.storage.remote.repository.search.SearchRepository
import com.garvedex.core.remote.getDataIfSuccess
import kotlinx.coroutines.Dispatchers

class SearchUseCase constructor(
    private val searchRepository: SearchRepository,
    private val localRepository: IBookRepository
) {
    /**
     * Picks the remote call by type, and when the chosen branch yields null the caller gets an
     * empty list instead.
     */
    suspend operator fun invoke(
        type: SearchType,
        query: String,
        limit: Int,
        offset: Int
    ): List<SearchResult> = when (type) {
        // Only this branch trims the query, and its per-book work runs on Dispatchers.IO because
        // each item calls the local repository.
        SearchType.BOOKS -> searchRepository
            .searchBooks(query.trim(), limit, offset)
            .ioMapDataIfSuccess { list ->
                // Store each found book locally and fill in its favorite flag
                list
                    .ioMap(Dispatchers.IO) {
                        it.toDomain().also {
                            // The book is added before its favorite flag is read, so the lookup
                            // runs after the save.
                            localRepository.addBook(it.toBookLocal())
                            it.isFavorite = localRepository.bookIsFavorite(it.id)
                        }
                    }
            }
        SearchType.AUTHORS -> searchRepository
            .searchAuthors(query, limit, offset)
            .map { it.map { it.toDomain(type) } }
            .getDataIfSuccess()
        SearchType.READERS -> searchRepository
            .searchReaders(query, limit, offset)
            .map { it.map { it.toDomain(type) } }
            .getDataIfSuccess()
    } ?: emptyList()
}
