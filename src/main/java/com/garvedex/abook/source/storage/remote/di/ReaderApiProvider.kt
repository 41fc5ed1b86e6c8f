/*
 * Resolves the untagged Retrofit through Kodein and creates a ReaderApi from it, in the same way
 * as the other API providers.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.ReaderApi

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ReaderApiProvider : (NoArgBindingKodein<Any>) -> ReaderApi {
    override fun invoke(provider: NoArgBindingKodein<Any>): ReaderApi {
        // Retrofit.create checks that ReaderApi is an interface and throws if it is not.
        return provider.dkodein.Instance(TT(ReaderApiProviderTypeReference()), null).create(ReaderApi::class.java)
    }
}
