/*
 * Builds each ViewModel through the supplied createFunction, passing it the SavedStateHandle from
 * the fragment's saved state (with bundle as default arguments), and casts the result to the
 * requested type.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

public class AssistedViewModelFactory(
    fragment: Fragment,
    private val createFunction: (SavedStateHandle) -> ViewModel,
    bundle: Bundle?,
) : AbstractSavedStateViewModelFactory(fragment, bundle) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val o = createFunction(handle)
        return o as T
    }
}
