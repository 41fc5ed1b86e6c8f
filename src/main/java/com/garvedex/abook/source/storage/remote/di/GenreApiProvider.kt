/*
 * Creates a GenreApi from the untagged Retrofit that Kodein resolves, for use as a no-argument
 * binding function.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.GenreApi

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GenreApiProvider : (NoArgBindingKodein<Any>) -> GenreApi {
    override fun invoke(provider: NoArgBindingKodein<Any>): GenreApi {
        // Retrofit.create accepts only an interface, so GenreApi must stay one or this call
        // throws.
        return provider.dkodein.Instance(TT(GenreApiProviderTypeReference()), null).create(GenreApi::class.java)
    }
}
