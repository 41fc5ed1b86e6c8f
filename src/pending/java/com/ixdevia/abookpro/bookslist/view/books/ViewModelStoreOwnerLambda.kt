package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.u0_2

internal class ViewModelStoreOwnerLambda(
    private val provider: () -> Fragment,
) : () -> u0_2 {
    /**
     * The cast throws ClassCastException if the provided fragment is not a u0_2.
     */
    override fun invoke(): u0_2 = provider.invoke() as u0_2
}
