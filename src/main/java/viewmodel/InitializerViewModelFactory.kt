/*
 * Builds ViewModels from a fixed list of initializers by matching the requested class exactly
 * against each initializer's class and running the initializer with the given CreationExtras. The
 * one-argument create always throws, so this factory only works where extras are supplied.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer runs; the last one decides the result.
        val viewModel = initializers
            .filter { initializer -> initializer.viewModelClass == modelClass }
            .map { initializer -> initializer.initializer(extras) as? ViewModel }
            .lastOrNull()
        // A subclass or an unregistered class finds no match, which leaves null and raises the
        // error.
        return viewModel as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
