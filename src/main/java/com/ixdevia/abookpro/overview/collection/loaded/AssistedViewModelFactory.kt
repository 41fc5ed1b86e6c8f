/*
 * Creates view models for a fragment by passing the base factory's SavedStateHandle to a supplied
 * creator lambda.
 */
package com.ixdevia.abookpro.overview.collection.loaded

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssistedViewModelFactory(
    fragment: Fragment,
    private val creator: (handle: SavedStateHandle) -> Any,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

    /**
     * The key and modelClass are ignored, so the creator must return the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        creator(handle) as T

}
