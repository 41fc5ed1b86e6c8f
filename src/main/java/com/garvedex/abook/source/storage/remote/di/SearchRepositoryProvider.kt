/*
 * Creates a SearchRepositoryImpl from the untagged SearchApi, taking the simple binding context as
 * FeedbackRepositoryProvider does.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.search.SearchRepositoryImpl

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SearchRepositoryProvider : (NoArgSimpleBindingKodein<Any>) -> SearchRepositoryImpl {

    override fun invoke(singleton: NoArgSimpleBindingKodein<Any>): SearchRepositoryImpl {
        // The parameter is named singleton, but this object keeps no instance; reuse depends on
        // the binding that calls it.
        return SearchRepositoryImpl(singleton.dkodein.Instance(TT(SearchRepositoryProviderTypeReference()), null))
    }
}
