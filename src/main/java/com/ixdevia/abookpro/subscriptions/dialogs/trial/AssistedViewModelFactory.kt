/*
 * Builds saved-state-aware view models for a fragment by handing the SavedStateHandle to a
 * supplied creator lambda.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.trial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class AssistedViewModelFactory(
    fragment: Fragment,
    private val creator: (SavedStateHandle) -> ViewModel,
    args: Bundle?
) : AbstractSavedStateViewModelFactory(fragment, args) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // modelClass and key are ignored; the creator's result is returned as T without a runtime
        // check, so it must match the requested class.
        return creator(handle) as T
    }
}
