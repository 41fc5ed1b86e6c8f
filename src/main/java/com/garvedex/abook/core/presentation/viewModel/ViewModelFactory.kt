package com.garvedex.abook.core.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * Looks up view models in Kodein under their class simple name, the tag bindViewModel uses.
 */
class ViewModelFactory(private val injector: DKodein) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Two classes with the same simple name share one tag. The cast fails unless the injector
        // is also DKodeinAware. Reflective fallback needs a public no-argument constructor.
        val viewModel = (injector as DKodeinAware).dkodein.InstanceOrNull(TT(object : TypeReference<ViewModel>() {}),
                tag = modelClass.simpleName)
        // Falls back to reflective construction when no binding is tagged with the class name
        return (viewModel ?: modelClass.newInstance()) as T
    }
}
