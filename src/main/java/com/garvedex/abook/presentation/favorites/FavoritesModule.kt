/*
 * Kodein module, named after the fragment class, that binds the favorites ViewModel to that
 * fragment.
 */
package com.garvedex.abook.presentation.favorites

import androidx.lifecycle.ViewModelProviders

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

import androidx.lifecycle.ViewModelProvider

object FavoritesModule {

    fun get(fragment: FavoriteFragment<*>) = Kodein.Module(fragment::class.java.name, false) {

        bind<FavoritesViewModel.Factory>("favorite") with singleton {
            FavoritesViewModel.Factory()
        }

        // Each lookup asks ViewModelProviders, so the fragment gets the same ViewModel until its
        // scope ends.
        bind<FavoritesContract.ViewModel>() with provider {
            instance<FavoritesViewModel.Factory>("favorite").let {
                ViewModelProviders.of(fragment, it).get(FavoritesViewModel::class.java)
            }
        }
    }

}
