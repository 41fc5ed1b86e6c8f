package com.ixdevia.abookpro.bookinfo.info

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the backing store for the fragment-scoped view-model owner.
 */
internal class ViewModelStoreFromLazy(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The store is read again on each call from the owner held by lazy.
     */
    override fun invoke(): ViewModelStore = androidx.fragment.app.v0_2.a(lazy).viewModelStore
}
