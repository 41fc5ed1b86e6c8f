/*
 * Returns the lazily resolved owner's ViewModelStore and resolves the owner on the first call.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = lazy.value.viewModelStore
}
