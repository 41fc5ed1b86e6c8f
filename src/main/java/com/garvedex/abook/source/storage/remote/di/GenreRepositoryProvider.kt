/*
 * Supplies a GenreRepository built on the untagged GenreApi, which GenreApiProvider can produce
 * from Retrofit.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.genre.GenreRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GenreRepositoryProvider : (NoArgBindingKodein<Any>) -> GenreRepository {

    override fun invoke(provider: NoArgBindingKodein<Any>): GenreRepository {
        // Kodein matches by the type token and a null tag, so only an untagged GenreApi binding
        // satisfies this.
        return GenreRepository(provider.dkodein.Instance(TT(GenreRepositoryProviderTypeReference()), null))
    }
}
