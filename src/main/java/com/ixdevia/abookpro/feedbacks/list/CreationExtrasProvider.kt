package com.ixdevia.abookpro.feedbacks.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // No custom extras producer is supplied, so the owner's defaults are used.
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Owners without a default factory yield CreationExtras.Empty; the owner itself resolves only
     * on first call.
     */
    override fun invoke() = extrasProducer?.invoke() ?: lazy.value.run {
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
