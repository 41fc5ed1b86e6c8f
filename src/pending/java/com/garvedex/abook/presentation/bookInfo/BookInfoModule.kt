/*
 * Builds a Kodein module for one BookInfoActivity. The router and preference utils are created
 * once per module, and each request for the view model builds a new one with the module's
 * dependencies.
 */
package com.garvedex.abook.presentation.bookInfo

import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BookInfoModule {
  fun get(activity: BookInfoActivity) = Kodein.Module(this::class.java.simpleName) {
    bind<BookInfoContract.Router>() with singleton { BookInfoRouter(activity) }

    // Uses app-specific external storage and falls back to internal files when getExternalFilesDir
    // returns null.
    bind("root") from provider { activity.getExternalFilesDir(null) ?: activity.filesDir }

    bind<BookInfoContract.ViewModel>() with provider {
      // The five untagged instance() calls resolve by constructor parameter type; the tagged
      // "root" directory fills the last parameter.
      BookInfoViewModel(instance(), instance(), instance(), instance(), instance(), instance("root"))
    }

    bind<SharedPreferencesUtils>() with singleton { SharedPreferencesUtils(instance()) }
  }
}
