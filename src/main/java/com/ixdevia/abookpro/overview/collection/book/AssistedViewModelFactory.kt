/*
 * Creates view models by handing the fragment-scoped SavedStateHandle, seeded from defaultArgs, to
 * a caller-supplied lambda.
 */
package com.ixdevia.abookpro.overview.collection.book

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssistedViewModelFactory<A>(
    fragment: Fragment,
    private val creator: (SavedStateHandle) -> A,
    defaultArgs: Bundle?
): AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
    /**
     * Key and modelClass are ignored, so the creator's result must already be the requested type,
     * or the cast fails where it is used.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) : T = creator(handle) as T
}
