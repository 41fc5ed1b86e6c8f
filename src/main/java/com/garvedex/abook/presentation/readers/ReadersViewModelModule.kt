/*
 * Builds a Kodein module that supplies the readers screen's view model. A factory built from three
 * injected instances is bound once under the "Readers" tag. Each request for
 * ReadersContract.ViewModel resolves that factory and obtains a ReadersViewModel scoped to the
 * given fragment.
 */
package com.garvedex.abook.presentation.readers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.presentation.main.databinding.FragmentReadersBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object ReadersViewModelModule {

    fun get(fragment: ReadersFragment) = Kodein.Module("Readers") {

        bind<ViewModelProvider.Factory>(tag = "Readers") with singleton {
            ReadersViewModelFactory(instance(), instance(), instance())
        }
        // Bound as a provider, yet ViewModelProviders returns the instance already stored for this
        // fragment, so repeated lookups share one view model while the fragment lives.
        bind<ReadersContract.ViewModel>() with provider {
            val baseFragment =
                fragment as BaseFragment<FragmentReadersBinding>
            val factory = instance<ViewModelProvider.Factory>(tag = "Readers")
            ViewModelProviders.of(baseFragment, factory)[ReadersViewModel::class.java] as BaseViewModelImpl as ReadersViewModel
        }
    }

}
