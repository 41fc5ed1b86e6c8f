/*
 * Produces the CreationExtras for view model creation, taking the defaults from the owner behind
 * lazy when that owner provides them.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides creation extras using the owner defaults or a custom extras producer.
 */
internal class CreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val provider: (() -> CreationExtras)? = null

    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory yields
     * CreationExtras.Empty rather than an exception.
     */
    override fun invoke(): CreationExtras = provider?.invoke()
        ?: (androidx.fragment.app.v0_2.a(lazy) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
