package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(
    private val provider: () -> Fragment,
) : () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException if the provided fragment is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
