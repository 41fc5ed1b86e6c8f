/*
 * Supplies CreationExtras on each invoke: if the owner taken from ownerLazy implements
 * HasDefaultViewModelProviderFactory, its default extras are returned, and for any other owner the
 * result is CreationExtras.Empty.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Creation extras for a fragment's `viewModels<VM>()` delegate: the owner's defaults, or empty extras
internal class ExtrasFromOwner(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading the Lazy only here defers resolving the owner until extras are first requested.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
