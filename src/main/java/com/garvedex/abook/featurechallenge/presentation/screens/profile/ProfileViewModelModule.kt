package com.garvedex.abook.featurechallenge.presentation.screens.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The profile screen's view-model module, written from its caller (ProfileFragment) after the other
 * challenge screens' modules: the view model comes from the fragment's store through a factory
 * that builds a ProfileViewModel from the container.
 */
object ProfileViewModelModule {

    fun get(fragment: ProfileFragment) = Kodein.Module("ProfileFragment") {

        bind<ViewModelProvider.Factory>(tag = "ChallengeProfileViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ProfileViewModel(
                        instance(), instance(), instance(), instance(), instance(),
                        instance(), instance(), instance(), instance()
                    ) as T
            }
        }

        bind<ProfileContract.ViewModel>() with provider {
            val factory = instance<ViewModelProvider.Factory>("ChallengeProfileViewModelFactory")
            ViewModelProviders.of(fragment, factory).get(ProfileViewModel::class.java)
        }
    }
}
