/*
 * Builds a FavoriteBookRepositoryImpl from the BookApi that Kodein holds under no tag, the same
 * API the book and bookmark repositories use.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.favorite_books.FavoriteBookRepositoryImpl

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object FavoriteBookRepositoryProvider : (NoArgBindingKodein<Any>) -> FavoriteBookRepositoryImpl {

    override fun invoke(provider: NoArgBindingKodein<Any>): FavoriteBookRepositoryImpl {
        // BookApi is looked up again on every invoke; whether it is shared depends on its own
        // binding.
        return FavoriteBookRepositoryImpl(provider.dkodein.Instance(TT(FavoriteBookRepositoryProviderTypeReference()), null))
    }
}
