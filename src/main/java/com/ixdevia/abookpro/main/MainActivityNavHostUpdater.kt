package com.ixdevia.abookpro.main

import com.ixdevia.abookpro.core.view.setTopMargin
import re.BookPresenceState

/**
 * The nav host shifts down by the strip height only while a book is present, on phones and tablets
 * alike: the collapsed mini player's strip sits at the top of the player's container on both.
 */
internal fun MainActivity.updateNavHostPadding(state: BookPresenceState) {
    val offsetTop = if (state.isPresent)
        stripHeight
    else
        0

    binding.navHostFragment.setTopMargin(offsetTop)
}
