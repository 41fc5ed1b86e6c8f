/*
 * Builds a ReaderRepository around the untagged ReaderApi, the interface that ReaderApiProvider
 * creates from Retrofit.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.reader.ReaderRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ReaderRepositoryProvider : (NoArgBindingKodein<Any>) -> ReaderRepository {

    override fun invoke(provider: NoArgBindingKodein<Any>): ReaderRepository {
        // The dependency comes from Kodein on every invoke; this object stores nothing between
        // calls.
        return ReaderRepository(provider.dkodein.Instance(TT(ReaderRepositoryProviderTypeReference()), null))
    }
}
