/*
 * Builds a Kodein module that binds a singleton view model factory tagged "Bookmarks", made from
 * three injected instances, and a provider that resolves the bookmarks view model for the given
 * fragment through that factory.
 */
package com.garvedex.abook.presentation.bookmarks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BookmarksViewModelModule {
    fun get(fragment: BookmarksFragment) = Kodein.Module(name = "Bookmarks") {
        bind<ViewModelProvider.Factory>("Bookmarks") with singleton {
            BookmarksViewModelFactory(instance(), instance(), instance())
        }

        bind<BookmarksContract.ViewModel>() with provider {
            val factory: ViewModelProvider.Factory = instance("Bookmarks")
            // ViewModelProviders scopes the model to the fragment, so each provider call gets the
            // same instance while the fragment lives.
            ViewModelProviders.of(fragment, factory)[BookmarksViewModel::class.java]
        }
    }
}
