/*
 * Builds a fragment's view model by passing the SavedStateHandle from the saved-state factory to
 * the creator lambda. This lets the view model get that handle along with any other dependencies
 * the lambda captures.
 */
package com.ixdevia.abookpro.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@Suppress("LongParameterList", "UNCHECKED_CAST")
class AssistedViewModelFactory(
    fragment: Fragment,
    private val creator: (SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

    /**
     * Ignores key and modelClass. The unchecked cast is not checked at runtime, so if the creator
     * returns a different type, a ClassCastException appears only where the result is used.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = creator(handle) as T
}
