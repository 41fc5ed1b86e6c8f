/*
 * Builds a Kodein module, tied to one ChallengeDetailFragment, that supplies the challenge detail
 * ViewModel. A tagged singleton factory builds ChallengeDetailViewModel from three
 * container-resolved dependencies, and the contract binding passes that factory to
 * ViewModelProviders, scoping the instance to the fragment.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object ChallengeDetailViewModelModule {

    fun get(fragment: ChallengeDetailFragment): Kodein.Module {
        return Kodein.Module("ChallengeDetailFragment") {

            // The factory ignores modelClass and always builds ChallengeDetailViewModel, so it
            // only suits that class.
            bind<ViewModelProvider.Factory>("ChallengeDetailViewModelFactory") with singleton {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return ChallengeDetailViewModel(
                            instance(),
                            instance(),
                            instance()
                        ) as T
                    }
                }
            }

            // Each lookup goes through ViewModelProviders, which reuses the fragment's stored
            // ViewModel and calls the factory only when none exists yet.
            bind<ChalengeDetailContract.ViewModel>() with provider {
                val factory =
                    instance<ViewModelProvider.Factory>("ChallengeDetailViewModelFactory")
                val viewModel = ViewModelProviders.of(fragment, factory)
                    .get(ChallengeDetailViewModel::class.java)
                viewModel
            }
        }
    }
}
