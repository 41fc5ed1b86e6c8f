/*
 * Drives two sleep timer views, the mini player's and the standalone one, from a flow of remaining
 * milliseconds, collecting only while the given fragment is at least STARTED.
 */
package com.ixdevia.abookpro.bookinfo.player

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garvedex.abook.core.utils.TimeUtils
import com.ixdevia.abookpro.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun NewPlayerFragment.collectSleepTimer(fragment: Fragment, sleepTime: Flow<Long>) =
    fragment.lifecycleScope.launch {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sleepTime.collectLatest { value ->
                // Busy-waits until the fragment's k0 field is set
                while (fragment.view == null) {}

                // Any positive count shows both timers; zero or a negative count hides them with
                // INVISIBLE, which keeps their layout space.
                val visible = value > 0
                binding.miniPlayer.sleepTimer.root.visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
                binding.sleepTimer2.root.visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
                // Only the standalone timer and its cancel button are disabled when hidden; the
                // mini player's timer keeps its enabled state.
                binding.sleepTimer2.root.isEnabled = visible
                binding.sleepTimer2.btnCancelSleepTimer.isEnabled = visible
                // Both labels get the same text: the formatted time placed into the
                // sleep_timer_title string resource.
                binding.miniPlayer.sleepTimer.time.setText(
                    getString(R.string.sleep_timer_title, TimeUtils.millisecondsToTime(value))
                )
                binding.sleepTimer2.time.setText(
                    getString(R.string.sleep_timer_title, TimeUtils.millisecondsToTime(value))
                )
            }
        }
    }
