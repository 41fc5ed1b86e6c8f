/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment

internal class AssistedViewModelOwnerLambda(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
