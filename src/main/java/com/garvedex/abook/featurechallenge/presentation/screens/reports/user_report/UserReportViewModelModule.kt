/*
 * Builds a Kodein module tied to one fragment that supplies its user report view model. A
 * singleton factory builds the view model from two injected instances, and the contract binding
 * asks the fragment's ViewModel store for it, so repeated lookups reuse one instance while that
 * store lives.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.user_report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object UserReportViewModelModule {

    fun get(fragment: UserReportFragment) = Kodein.Module("UserReportFragment") {

        bind<ViewModelProvider.Factory>("UserReportViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and casts the result to T.
                 */
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return UserReportViewModel(
                        instance(),
                        instance()
                    ) as T
                }
            }
        }

        bind<UserReportContract.ViewModel>() with provider {
            // The tag must match the factory binding's tag.
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("UserReportViewModelFactory"))
                .get(UserReportViewModel::class.java)
        }
    }
}
