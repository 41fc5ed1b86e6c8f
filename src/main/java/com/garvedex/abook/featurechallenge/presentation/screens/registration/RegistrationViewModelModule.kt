/*
 * Builds a Kodein module, named after the fragment class, that wires the registration screen's
 * ViewModel.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object RegistrationViewModelModule {
    fun get(fragment: RegistrationFragment
                                  ): Kodein.Module{
        return Kodein.Module(RegistrationFragment::class.java.simpleName) {
            // The tag lets the provider below resolve this exact factory, and singleton means one
            // factory per module instance.
            bind<ViewModelProvider.Factory>("RegistrationViewModelFactory") with singleton {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // Returns a RegistrationViewModel for any requested class, filling its
                        // four constructor arguments from the container.
                        return RegistrationViewModel( instance(),
                            instance(), instance(), instance()) as T
                    }
                }
            }
            bind<RegistrationContract.ViewModel>() with provider {
                // Each lookup goes through the fragment's ViewModelStore, so repeated injections
                // return the same instance while that store keeps it.
                ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("RegistrationViewModelFactory"))
                    .get(RegistrationViewModel::class.java)
            }
        }
    }
}
