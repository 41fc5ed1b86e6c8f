/*
 * Extension functions that obtain view models from a ViewModelProvider whose factory comes from
 * Kodein. Each returns a Lazy, so the provider is built and the view model is fetched only on
 * first access. The host must be able to reach its Kodein container by then. The shared variant
 * scopes the view model to the hosting activity, so fragments of one activity get the same
 * instance.
 */
package com.garvedex.abook.core.presentation.viewModel

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

inline fun <reified VM : ViewModel, T> T.kodeinViewModel(): Lazy<VM> where T : AppCompatActivity, T : KodeinAware {
    return lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(VM::class.java)
    }
}

inline fun <reified VM : ViewModel, T> T.kodeinViewModel(): Lazy<VM> where T : Fragment, T : KodeinAware {
    return lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(VM::class.java)
    }
}

inline fun <reified VM : ViewModel, T> T.kodeinSharedViewModel(): Lazy<VM> where T : Fragment, T : KodeinAware {
    return lazy {
        // requireActivity throws if the fragment is not attached when the lazy value is first
        // read.
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())
            .get(VM::class.java)
    }
}

// View models are bound by their class simple name, which ViewModelFactory uses as the lookup tag.
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(
    overrides: Boolean? = null
) = bind<ViewModel>(T::class.java.simpleName, overrides)
