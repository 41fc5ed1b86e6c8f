/*
 * Lets a caller-supplied lambda build a ViewModel from the SavedStateHandle that the base factory
 * seeds with the fragment's saved state and the given bundle; key and modelClass are ignored.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssistedViewModelFactory(
	fragment: Fragment,
	private val initializer: (SavedStateHandle) -> ViewModel,
	bundle: Bundle,
) : AbstractSavedStateViewModelFactory(fragment, bundle) {
	override fun <T : ViewModel> create(
		key: String,
		modelClass: Class<T>,
		handle: SavedStateHandle,
	) = initializer(handle) as T
}
