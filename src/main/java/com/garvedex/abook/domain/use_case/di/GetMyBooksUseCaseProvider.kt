/*
 * Builds a GetMyBooksUseCase for Kodein from two repositories resolved out of the container
 * running this provider.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.mybooks.GetMyBooksUseCase
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object GetMyBooksUseCaseProvider : (NoArgBindingKodein<*>) -> GetMyBooksUseCase {
    override fun invoke(b: NoArgBindingKodein<*>): GetMyBooksUseCase {
    // Each lookup is by declared type, so both MyBookRepository and IBookRepository need bindings
    // in the same container.
    val repository: MyBookRepository = b.instance()
    val iBookRepository : IBookRepository = b.instance()
        // Arguments are positional and must follow the constructor's order: the MyBookRepository
        // first, then the IBookRepository.
        return GetMyBooksUseCase(repository,iBookRepository)
    }
}
