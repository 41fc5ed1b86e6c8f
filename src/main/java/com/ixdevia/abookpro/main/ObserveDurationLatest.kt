package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest body: each new upstream value switches to the controller's duration flow
internal suspend fun MainViewModel.observeDurationLatest(collector: FlowCollector<Long>, value: Boolean) {
    // Suspends until this flow ends or flatMapLatest cancels it.
    collector.emitAll(playerController!!.currentDuration)
}
