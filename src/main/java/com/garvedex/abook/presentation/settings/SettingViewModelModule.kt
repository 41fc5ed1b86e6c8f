/*
 * Builds a Kodein module that supplies the settings screen's view model. A singleton factory,
 * bound under the tag "SettingsViewModelFactory", constructs SettingsViewModel from eight
 * instances resolved from the container. A provider binding then asks ViewModelProviders, scoped
 * to the given fragment, for the view model through that factory, so consumers of
 * SettingsContract.ViewModel get the instance held by the fragment's store.
 */
package com.garvedex.abook.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.presentation.main.databinding.FragmentSettingsBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object SettingViewModelModule {
    fun get(fragment: SettingsFragment) =
        Kodein.Module("SettingViewModelModule") {
            // Whatever class is requested, create returns a SettingsViewModel; each constructor
            // argument is resolved by type from the enclosing Kodein container.
            bind<ViewModelProvider.Factory>("SettingsViewModelFactory") with singleton {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        SettingsViewModel(
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                        ) as T
                }
            }
            // The provider runs on every lookup, but ViewModelProviders returns the view model
            // already stored for this fragment and calls the tagged factory only when none exists
            // yet.
            bind<SettingsContract.ViewModel>() with provider {
                ViewModelProviders.of(
                    fragment as BaseFragment<FragmentSettingsBinding>,
                    instance<ViewModelProvider.Factory>("SettingsViewModelFactory")
                ).get(SettingsViewModel::class.java) as SettingsViewModel
            }

        }
}
