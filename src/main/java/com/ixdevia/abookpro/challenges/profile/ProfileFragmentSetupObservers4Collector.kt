/*
 * Hides the timer when premium is required; isInvisible keeps the timer's layout space, unlike
 * GONE.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment

internal fun ProfileFragment.setupObservers4Collector(fragment: Fragment, requirePremium: Boolean) {
    // Spins until the fragment's view exists.
    while (fragment.view == null) { }
    binding.timer.isInvisible = requirePremium
}
