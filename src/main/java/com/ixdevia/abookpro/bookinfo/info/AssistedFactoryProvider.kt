/*
 * Builds a ViewModelProvider.Factory on demand for a view model created from a SavedStateHandle,
 * passing the fragment as owner and its arguments as default values.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the assisted view-model factory using the host fragment arguments.
 */
internal class AssistedFactoryProvider<T : ViewModel>(
    private val fragment: Fragment,
    private val factory: (SavedStateHandle) -> T
) : () -> ViewModelProvider.Factory {
    /**
     * Arguments are read on each invoke call rather than at construction, and a null bundle
     * becomes Bundle.EMPTY instead of failing.
     */
    override fun invoke(): ViewModelProvider.Factory = AssistedViewModelFactory(
        owner = fragment,
        factory = factory,
        defaultArgs = fragment.arguments ?: Bundle.EMPTY
    )
}
