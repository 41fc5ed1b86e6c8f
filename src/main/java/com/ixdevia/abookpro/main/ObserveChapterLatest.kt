package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest body: each new upstream value switches to the controller's chapter flow
internal suspend fun MainViewModel.observeChapterLatest(collector: FlowCollector<Any?>, value: Boolean) {
    // Runs until the chapter flow ends or a newer value cancels it.
    collector.emitAll(playerController!!.currentTrackIndexState)
}
