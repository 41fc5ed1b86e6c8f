/*
 * Turns the untagged Retrofit from Kodein into a BookSeriesApi implementation, the same way
 * BookApiProvider builds BookApi.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.BookSeriesApi

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookSeriesApiProvider : (NoArgBindingKodein<Any>) -> BookSeriesApi {
    override fun invoke(provider: NoArgBindingKodein<Any>): BookSeriesApi {
        // A Retrofit binding must exist before the first call, or the Kodein lookup throws.
        return provider.dkodein.Instance(TT(BookSeriesApiProviderTypeReference()), null).create(BookSeriesApi::class.java)
    }
}
