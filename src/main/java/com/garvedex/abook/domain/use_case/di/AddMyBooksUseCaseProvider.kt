/*
 * Builds an AddMyBooksUseCase for Kodein by pulling a MyBookRepository out of the container
 * running this provider and handing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.mybooks.AddMyBooksUseCase
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object AddMyBooksUseCaseProvider : (NoArgBindingKodein<*>) -> AddMyBooksUseCase {
    override fun invoke(b: NoArgBindingKodein<*>): AddMyBooksUseCase {
        // Kodein resolves this by type; if the container has no MyBookRepository binding, it
        // throws at the moment of lookup.
        val repository: MyBookRepository = b.instance()
        return AddMyBooksUseCase(repository)
    }
}
