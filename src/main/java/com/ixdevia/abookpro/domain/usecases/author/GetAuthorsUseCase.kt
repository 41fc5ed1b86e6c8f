/*
 * Exposes the repository's paged author stream, but removes every author whose name is empty
 * before each page reaches the collector.
 */
package com.ixdevia.abookpro.domain.usecases.author

import androidx.paging.PagingData
import androidx.paging.filter
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.repository.authors.AuthorsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAuthorsUseCase(
    private val authorsRepository: AuthorsRepository,
    private val dispatcher: DispatcherProvider,
) {
    operator fun invoke(): Flow<PagingData<Author>> {
        return authorsRepository
            .observeAuthors()
            .map { pagingData ->
                pagingData.filter { it.name.length > 0 }
            }
    }
}
