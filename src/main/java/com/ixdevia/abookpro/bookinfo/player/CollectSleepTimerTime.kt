/*
 * Feeds sleep-timer values, possibly null, into a SleepTimerTimeHandler built for the host and
 * player fragments, collecting only while the host is STARTED.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun NewPlayerFragment.collectSleepTimerTime(
    fragment: Fragment,
    flow: Flow<Long?>
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(SleepTimerTimeHandler(fragment, this@collectSleepTimerTime))
    }
}
