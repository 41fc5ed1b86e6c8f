/*
 * Kodein module for the rating fragment, with two bindings. A singleton ViewModelProvider.Factory
 * builds RatingViewModel from three injected instances. A provider binding for
 * RatingContract.ViewModel asks ViewModelProviders for the fragment-scoped instance through that
 * factory, so repeated lookups return the view model already held for that fragment.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.featurechallenge.databinding.FragmentRatingBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object RatingViewModelModule {

    fun get(fragment: RatingFragment) = Kodein.Module("RatingFragment") {

        bind<ViewModelProvider.Factory>("StatisticViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and always returns a RatingViewModel, cast to T without a
                 * check.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    RatingViewModel(
                        instance(),
                        instance(),
                        instance()
                    ) as T
            }
        }

        bind<RatingContract.ViewModel>() with provider {
            val fr = (fragment as BaseFragment<FragmentRatingBinding>)
            val factory = instance<ViewModelProvider.Factory>("StatisticViewModelFactory")

            ViewModelProviders.of(fr, factory)
                .get(RatingViewModel::class.java)
        }

    }
}
