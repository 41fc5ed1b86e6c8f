/*
 * Lets a fragment-scoped ViewModel receive a SavedStateHandle by forwarding the handle to a
 * supplied lambda.
 */
package com.ixdevia.abookpro.subscriptions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SubscriptionsViewModelFactory constructor(
    owner: Fragment, private val createViewModel: (SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Key and modelClass are ignored, and because the cast is unchecked, a lambda that returns
     * another type fails only where the result is used.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = createViewModel(handle) as T
}
