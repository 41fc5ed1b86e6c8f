/*
 * Adapts a lambda into a saved-state view model factory: each create call hands the
 * SavedStateHandle to the lambda and casts its result to the requested type unchecked, so a lambda
 * returning the wrong type fails only where the result is used.
 */
package com.ixdevia.abookpro.challenges.achievements

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle

class AssistedViewModelFactory(
    fragment: Fragment,
    private val create: (SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle?
) :
    AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        create(handle) as T
}
