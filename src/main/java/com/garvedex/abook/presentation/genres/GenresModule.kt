/*
 * Builds one Kodein module per genres fragment, named after the fragment's class, that supplies
 * the view model. The factory is a singleton under the "genres" tag. The view model binding is a
 * provider, but every call goes through ViewModelProviders.of(f, ...).get, so each call resolves
 * to the one GenresViewModel kept for fragment f.
 */
package com.garvedex.abook.presentation.genres

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object GenresModule {
    fun get(f: GenresFragment<*>) = Kodein.Module(
        name = f::class.java.simpleName
    ) {
        bind<GenresViewModel.Factory>(tag = "genres") with singleton {
            GenresViewModel.Factory(
                instance<GenresContract.Router>(),
                instance()
            )
        }
        bind<GenresContract.ViewModel>() with
                provider {
                    ViewModelProviders.of(f,instance<GenresViewModel.Factory>(tag = "genres"))
                        .get(GenresViewModel::class.java)
                }

    }
}
