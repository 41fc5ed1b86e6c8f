/*
 * Resolves the Retrofit bound with no tag and builds a BookApi from it, as a function that a
 * Kodein binding can call.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.BookApi

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookApiProvider : (NoArgBindingKodein<Any>) -> BookApi {
    override fun invoke(provider: NoArgBindingKodein<Any>): BookApi {
        // Retrofit.create throws unless BookApi is an interface, and Kodein throws if no untagged
        // Retrofit is bound.
        return provider.dkodein.Instance(TT(BookApiProviderTypeReference()), null).create(BookApi::class.java)
    }
}
