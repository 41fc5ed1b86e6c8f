package com.ixdevia.abookpro.bookinfo.portrait

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A custom ViewModelFactory that creates view models through the given creator,
 * passing it the SavedStateHandle of the request.
 */
class AssistedViewModelFactory(
    owner: Fragment,
    private val viewModelCreator: (savedStateHandle: SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key and modelClass are ignored, so every request gets whatever the creator builds.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast is unchecked. A creator returning the wrong type fails only where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return viewModelCreator(handle) as T
    }
}
