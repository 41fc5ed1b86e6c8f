package com.ixdevia.abookpro.challenges.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Store for a `viewModels<VM>()` delegate, taken from the lazily resolved owner
internal class StoreFromOwner(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the value forces the owner Lazy if nothing has resolved it yet.
        return ownerLazy.value.viewModelStore
    }
}
