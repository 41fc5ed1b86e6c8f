/*
 * Builds a DeleteMyBookUseCase for Kodein by resolving a MyBookRepository from the container
 * running this provider and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.mybooks.DeleteMyBookUseCase
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DeleteMyBookUseCaseProvider : (NoArgBindingKodein<*>) -> DeleteMyBookUseCase {
    override fun invoke(b: NoArgBindingKodein<*>): DeleteMyBookUseCase {
        // Kodein resolves this by type; if the container has no MyBookRepository binding, it
        // throws here rather than at startup.
        val repository: MyBookRepository = b.instance()
        return DeleteMyBookUseCase(repository)
    }
}
