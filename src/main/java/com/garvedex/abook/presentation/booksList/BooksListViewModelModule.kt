/*
 * Makes a per-fragment Kodein module. It binds a factory tagged "BooksList" as a singleton built
 * from injected dependencies. Each request for the contract view model then resolves through that
 * factory.
 */
package com.garvedex.abook.presentation.booksList

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BooksListViewModelModule {

    fun get(fragment: BooksListFragment): Kodein.Module {
        return Kodein.Module("BooksList") {
            bind<ViewModelProvider.Factory>("BooksList") with singleton {
                BooksListViewModelFactory(instance(), instance(), instance())
            }
            bind<BooksListContract.ViewModel>() with provider {
                // ViewModelProviders keeps one instance per fragment, so repeated provider calls
                // return the same view model.
                ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("BooksList")).get(BooksListViewModel::class.java)
            }
        }
    }
}
