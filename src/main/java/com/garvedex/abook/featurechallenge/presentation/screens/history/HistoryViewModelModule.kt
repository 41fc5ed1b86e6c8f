/*
 * Supplies the history screen's view model through Kodein. A tagged singleton factory builds
 * HistoryViewModel from three container-resolved instances, and the provider binding fetches that
 * factory by the same tag so ViewModelProviders returns the fragment's retained view model.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object HistoryViewModelModule {

    fun get(fragment: HistoryFragment) = Kodein.Module("HistoryFragment") {

        bind<ViewModelProvider.Factory>(tag = "ChallengeHistoryViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns HistoryViewModel whatever class is requested, hence the unchecked
                    // cast. Its three arguments are resolved by type, so the container must
                    // already bind them.
                    return HistoryViewModel(
                        instance(),
                        instance(),
                        instance()
                    ) as T
                }
            }
        }

        bind<HistoryContract.ViewModel>() with provider {
            val factory = instance<ViewModelProvider.Factory>("ChallengeHistoryViewModelFactory")
            ViewModelProviders.of(fragment, factory)
                .get(HistoryViewModel::class.java)
        }
    }
}
