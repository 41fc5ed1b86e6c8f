/*
 * Writes the remaining time, given in milliseconds, into the timer text, formatted by
 * TimeUtils.millisecondsToTime.
 */
package com.ixdevia.abookpro.challenges.profile

import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.Fragment

internal fun ProfileFragment.setupObservers5Collector(fragment: Fragment, remainingTime: Long) {
    // Spins until the fragment's view exists.
    while (fragment.view == null) { }
    binding.timer.text = TimeUtils.millisecondsToTime(remainingTime)
}
