/*
 * Builds a Kodein module for one fragment. The tagged factory is a singleton within the module.
 * Each lookup of the view model goes through ViewModelProviders, which returns the same
 * AuthorsViewModel while the fragment's store holds it.
 */
package com.garvedex.abook.presentation.authors

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object AuthorsViewModelModule {
    fun get(fragment: AuthorsFragment): Kodein.Module {
        return Kodein.Module("Authors") {
            bind<ViewModelProvider.Factory>(tag = "Authors") with singleton {
                AuthorsViewModelFactory(
                    instance(),
                    instance()
                )
            }

            bind<AuthorsContract.ViewModel>() with provider {
                ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>(tag = "Authors"))[AuthorsViewModel::class.java]
            }
        }
    }
}
