/*
 * Builds a Kodein module for one fragment that supplies the selections view model, tied to that
 * fragment's lifecycle through ViewModelProviders.
 */
package com.garvedex.abook.presentation.selections

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object SelectionModule {
    fun get(f: SelectionFragment<*>): Kodein.Module {
        // The module is named after the fragment's runtime class, so phone and tablet fragments
        // get differently named modules.
        return Kodein.Module(f::class.java.simpleName) {
            // The factory's router comes from instance(), so the container must hold a
            // SelectionsContract.Router binding.
            bind<SelectionsViewModel.Factory>("selection") with singleton { SelectionsViewModel.Factory(instance()) }

            // This is a provider binding, so each lookup asks ViewModelProviders again, which
            // hands back the fragment's existing view model while its store lives.
            bind<SelectionsContract.ViewModel>() with provider {
                ViewModelProviders.of(f, instance<SelectionsViewModel.Factory>("selection"))
                    .get(SelectionsViewModel::class.java)
            }
        }
    }
}
