/*
 * Builds a saved-state ViewModel factory for the fragment each time it is invoked.
 */
package com.ixdevia.abookpro.feedbacks.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssistedFactoryProvider(
    private val fragment: Fragment,
    private val creator: (SavedStateHandle) -> ViewModel
) : () -> AssistedViewModelFactory {
    /**
     * Arguments are read at call time; when they are null, an empty Bundle is passed as the
     * defaults.
     */
    override fun invoke() = AssistedViewModelFactory(fragment, creator, fragment.arguments ?: Bundle.EMPTY)
}
