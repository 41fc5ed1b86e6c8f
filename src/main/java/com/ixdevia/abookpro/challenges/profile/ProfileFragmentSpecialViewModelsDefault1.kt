/*
 * An owner producer that always returns the fragment it was given.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment

class ProfileFragmentSpecialViewModelsDefault1(private val fragment:Fragment):()->Fragment {
    override fun invoke() = fragment
}
