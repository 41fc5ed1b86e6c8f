/*
 * Builds a Kodein module for one BookPlayerActivity, binding its router, view model, view-model
 * factory and a preferences helper. The activity passed to get is captured by both the router
 * binding and the view-model binding.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BookPlayerActivityModule {
    fun get(activity: BookPlayerActivity) = Kodein.Module("BookPlayerActivityModule") {
        bind<BookPlayerContract.Router>() with provider { BookPlayerRouter(activity) }

        // Tagged "book_player_factory" so the view-model binding below can look it up by that
        // name. The last constructor argument is resolved by the "root_directory" tag, and the
        // other three by type alone.
        bind<ViewModelProvider.Factory>("book_player_factory") with singleton {
            BookPlayerViewModel.Factory(
                instance(),
                instance(),
                instance(),
                instance("root_directory")
            )
        }

        // A provider is enough here because ViewModelProviders keeps the view model in the
        // activity's store, so repeated lookups return the same instance.
        bind<BookPlayerContract.ViewModel>() with provider {
            ViewModelProviders.of(activity, instance<ViewModelProvider.Factory>("book_player_factory"))
                .get(BookPlayerViewModel::class.java)
        }

        bind<SharedPreferencesUtils>() with singleton {
            SharedPreferencesUtils(instance<SharedPreferences>())
        }

    }
}
