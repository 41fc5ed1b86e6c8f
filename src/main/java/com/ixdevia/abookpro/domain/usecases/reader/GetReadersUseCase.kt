/*
 * Exposes the repository's paged readers as a flow, removing from each page any reader whose name
 * is empty.
 */
package com.ixdevia.abookpro.domain.usecases.reader

import androidx.paging.PagingData
import androidx.paging.filter
import com.ixdevia.abookpro.entities.Reader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetReadersUseCase(private val deps: ReadersUseCaseDeps) {

    operator fun invoke(): Flow<PagingData<Reader>> {
        return deps.readersRepository.getReaders().map { pagingData ->
            pagingData.filter {
                // A name made only of spaces still passes, since only emptiness is checked.
                it.name.isNotEmpty()
            }
        }
    }
}
