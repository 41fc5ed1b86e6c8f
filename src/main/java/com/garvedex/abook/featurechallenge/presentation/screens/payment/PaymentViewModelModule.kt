/*
 * Builds a Kodein module tied to one payment fragment. A tagged factory creates PaymentViewModel
 * from three injected dependencies, and the contract binding gets the view model through that
 * factory.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.featurechallenge.databinding.FragmentPaymentBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object PaymentViewModelModule {
    fun get(fragment: PaymentFragment) = Kodein.Module("PaymentFragment") {
        // Singleton, so every lookup through this module's container shares one factory.
        bind<ViewModelProvider.Factory>("PaymentViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Each instance() is resolved by type from the container when create runs, not
                    // when the module is built.
                    return PaymentViewModel(
                        instance(),
                        instance(),
                        instance()
                    ) as T
                }
            }
        }

        // The provider runs on each lookup, but ViewModelProviders returns the view model kept in
        // the fragment's ViewModelStore. Lookups share one PaymentViewModel until that store is
        // cleared.
        bind<PaymentContract.ViewModel>() with provider {
            ViewModelProviders.of(
                fragment as BaseFragment<FragmentPaymentBinding>,
                instance("PaymentViewModelFactory")
            )[PaymentViewModel::class.java]
        }
    }
}
