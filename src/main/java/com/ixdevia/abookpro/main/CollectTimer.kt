/*
 * Mirrors each millisecond value from a flow into the main activity's toolbar timer text.
 */
package com.ixdevia.abookpro.main

import com.garvedex.abook.core.utils.TimeUtils
import kotlinx.coroutines.flow.Flow

suspend fun collectTimer(flow: Flow<Long>, activity: MainActivity) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect {
        activity.binding.includeToolbar.timerText.text = TimeUtils.millisecondsToTime(it)
    }
}
