/*
 * Builds a per-fragment Kodein module that supplies the search-opponents view model. A singleton
 * factory builds SearchOpponentsViewModel from a router, a challenge use case and resources, all
 * resolved from the enclosing Kodein. The contract binding then asks ViewModelProviders for the
 * fragment's instance through that factory. Repeated lookups therefore share the one object held
 * in the fragment's ViewModelStore.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.search_opponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object SearchOpponentViewModelModule {
    fun get(fragment: SearchOpponentsFragment) = Kodein.Module("SearchOpponentsFragment") {
        bind<ViewModelProvider.Factory>("SearchOpponentsViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                /**
                 * modelClass is never inspected, and the new view model is cast to T unchecked.
                 * This matches the single class requested below.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SearchOpponentsViewModel(
                        router = instance(),
                        challengeUseCase = instance(),
                        resources = instance()
                    ) as T
                }
            }
        }
        // The provider reruns on every lookup, but ViewModelProviders returns the instance already
        // stored for this fragment after the first creation.
        bind<SearchOpponentsContract.ViewModel>() with provider {
            ViewModelProviders.of(
                fragment,
                instance<ViewModelProvider.Factory>("SearchOpponentsViewModelFactory")
            )
                .get(SearchOpponentsViewModel::class.java) as BaseViewModelImpl as SearchOpponentsViewModel
        }
    }
}
