/*
 * Adapts a creator lambda to the saved-state factory API, so the ViewModel gets a SavedStateHandle
 * backed by the fragment's saved state.
 */
package com.ixdevia.abookpro.feedbacks.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssistedViewModelFactory(
    fragment: Fragment,
    private val creator: (SavedStateHandle) -> ViewModel,
    defaults: Bundle?
) : AbstractSavedStateViewModelFactory(fragment, defaults) {
    /**
     * key and modelClass are not consulted, so every request returns the creator's result cast to
     * T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return creator(handle) as T
    }
}
