/*
 * Hands the base class's SavedStateHandle, seeded from saved state and the bundle, to the lambda
 * and casts the resulting ViewModel to T whatever class was requested, as AssistedViewModelFactory
 * does.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class BundleViewModelFactory(
	fragment: Fragment,
	private val initializer: (SavedStateHandle) -> ViewModel,
	bundle: Bundle
) : AbstractSavedStateViewModelFactory(fragment, bundle) {
	override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) = initializer(handle) as T
}
