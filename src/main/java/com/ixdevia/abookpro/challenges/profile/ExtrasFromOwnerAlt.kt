/*
 * Returns creation extras each time it is invoked: the owner from ownerLazy supplies its default
 * extras when it implements HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty
 * is returned.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Creation extras for a second `viewModels<VM>()` delegate: the owner's defaults, or empty extras
internal class ExtrasFromOwnerAlt(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The owner is resolved from the Lazy only at this point, when extras are first asked for.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
