/*
 * Builds a DI module named after the concrete fragment class. It binds a singleton view model
 * factory under a tag, plus a provider that fetches the view model from the fragment's ViewModel
 * store. Repeated lookups therefore return the same instance while that fragment's store lives.
 */
package com.garvedex.abook.presentation.book_series

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BookSeriesModule {
    fun get(f: BookSeriesFragment<*>) = Kodein.Module(f::class.java.simpleName) {
        bind<BookSeriesViewModel.Factory>("book_series") with singleton {
            BookSeriesViewModel.Factory(instance(), instance(), instance())
        }

        bind<BookSeriesContract.ViewModel>() with provider {
            ViewModelProviders.of(f, instance<BookSeriesViewModel.Factory>("book_series"))[BookSeriesViewModel::class.java]
        }
    }
}
