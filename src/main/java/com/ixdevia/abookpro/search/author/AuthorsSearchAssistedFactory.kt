/*
 * Turns a caller-supplied creator function into a saved-state ViewModel factory bound to a
 * Fragment, so the ViewModel it builds receives the SavedStateHandle that the base factory
 * prepares.
 */
package com.ixdevia.abookpro.search.author

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@Suppress("UNCHECKED_CAST")
internal class AuthorsSearchAssistedFactory(
    owner: Fragment,
    private val creator: (SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key and modelClass are ignored; the creator alone decides which ViewModel comes
        // back, and the unchecked cast returns it as the requested type.
        return creator(handle) as T
    }
}
