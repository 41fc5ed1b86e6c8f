/*
 * Builds a BookRepository around the untagged BookApi that Kodein resolves through
 * BookRepositoryProviderTypeReference.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.book.BookRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookRepositoryProvider : (NoArgBindingKodein<Any>) -> BookRepository {

    override fun invoke(provider: NoArgBindingKodein<Any>): BookRepository {
        // The lookup runs on each invoke, so whether instances are reused depends on the binding
        // that calls this.
        return BookRepository(provider.dkodein.Instance(TT(BookRepositoryProviderTypeReference()), null))
    }
}
