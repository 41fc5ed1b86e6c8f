/*
 * Builds a Kodein module for one ChooseGenresFragment that exposes its contract ViewModel, created
 * through a tagged factory and stored against the fragment.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object ChooseGenresViewModelModule {
    fun get(fragment: ChooseGenresFragment) = Kodein.Module("ChooseGenresFragment") {
        bind<ViewModelProvider.Factory>("ChooseGenresViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the factory ignores modelClass and builds a
                 * ChooseGenresViewModel from four injected instances.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ChooseGenresViewModel(
                        instance(),
                        instance(),
                        instance(),
                        instance()
                    ) as T
            }
        }
        bind<ChooseGenresContract.ViewModel>() with provider {
            // The provider runs on each lookup, but the fragment's store returns the existing
            // ViewModel, so the factory is only used on first creation.
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("ChooseGenresViewModelFactory"))
                .get(ChooseGenresViewModel::class.java)
        }
    }
}
