package com.ixdevia.abookpro.challenges.profile

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner for a `viewModels<VM>()` delegate from its producer
internal class OwnerFromProducer(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke and caches nothing itself.
        return producer()
    }
}
