package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.Flow

suspend fun collectTimer(flow: Flow<Long>, activity: MainActivity) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect {
        activity.updateTimer(it)
    }
}
