/*
 * Builds a SearchAllUseCase for Kodein from a SearchRepository and an IBookRepository, both
 * resolved out of the container running this provider.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.search.SearchAllUseCase
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.search.SearchRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object SearchAllUseCaseProvider : (NoArgBindingKodein<*>) -> SearchAllUseCase {
    override fun invoke(b: NoArgBindingKodein<*>): SearchAllUseCase {
    // Each lookup is by declared type, so both SearchRepository and IBookRepository need bindings
    // in the same container.
    val repository: SearchRepository = b.instance()
    val iBookRepository : IBookRepository = b.instance()
        // Arguments are positional and must follow the constructor's order: the SearchRepository
        // first, then the IBookRepository.
        return SearchAllUseCase(repository,iBookRepository)
    }
}
