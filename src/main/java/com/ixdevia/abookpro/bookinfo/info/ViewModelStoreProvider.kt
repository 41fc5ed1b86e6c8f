package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view-model store owner from the fragment provider.
 */
internal class ViewModelStoreProvider(
    private val provider: () -> Fragment
) : () -> ViewModelStoreOwner {
    /**
     * The fragment serves as the ViewModelStoreOwner; provider runs on every call.
     */
    override fun invoke(): ViewModelStoreOwner = provider()
}
