/*
 * Creates view models by passing the saved-state handle to a caller-supplied lambda, so a view
 * model can get that handle alongside other constructor arguments.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssistedViewModelFactory(
    owner: Fragment,
    private val factory: (SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The key and requested class are ignored, so the lambda must return an instance of the
     * requested type.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = factory(handle) as T
}
