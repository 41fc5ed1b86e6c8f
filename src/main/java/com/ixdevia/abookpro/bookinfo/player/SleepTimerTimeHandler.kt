package com.ixdevia.abookpro.bookinfo.player

import android.text.format.DateUtils
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the sleep timer's remaining time on both timer views, as the fragment's own sleep timer
 * collector does.
 */
internal class SleepTimerTimeHandler(
    private val fragment: Fragment,
    private val playerFragment: NewPlayerFragment,
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Waits until the fragment's view exists
        while (fragment.view == null) { }
        // No value leaves both texts as they are.
        val remaining = value ?: return
        val text = DateUtils.formatElapsedTime(remaining)
        playerFragment.binding.sleepTimer2.time.text = text
        playerFragment.binding.miniPlayer.sleepTimer.time.text = text
    }
}
