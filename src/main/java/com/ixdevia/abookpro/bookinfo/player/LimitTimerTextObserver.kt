/*
 * Shows a flow of remaining milliseconds as text on the limit timer label, collecting only while
 * the given fragment is at least STARTED.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garvedex.abook.core.utils.TimeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun NewPlayerFragment.collectLimitTimerText(fragment: Fragment, remainingFlow: Flow<Long>) =
    fragment.lifecycleScope.launch {
        // Collection stops below STARTED and starts again on return, so the current value is shown
        // again once the fragment comes back.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            remainingFlow.collectLatest { value ->
                // Busy-waits until the fragment's k0 field is set
                while (fragment.view == null) {}

                binding.limitTimer.text = TimeUtils.millisecondsToTime(value)
            }
        }
    }
