package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view-model store owner.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, so the owner never changes.
     */
    override fun invoke(): Fragment = fragment
}
