package com.ixdevia.abookpro.main

import com.ixdevia.abookpro.core.view.setTopMargin
import device.DeviceUtils
import re.BookPresenceState

/**
 * Tablets are left untouched. On phones the nav host shifts down by the strip height only while a
 * book is present.
 */
internal fun MainActivity.updateNavHostPadding(state: BookPresenceState) {
    if (!DeviceUtils.isTablet(this)) {
        val offsetTop = if (state.isPresent)
            stripHeight
        else
            0

        binding.navHostFragment.setTopMargin(offsetTop)
    }
}
