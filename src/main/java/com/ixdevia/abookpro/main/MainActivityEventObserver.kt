package com.ixdevia.abookpro.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection runs while STARTED and restarts on each start, so events are not handled while stopped.
 */
internal suspend fun MainActivity.observeEvents(events: Flow<MainViewModel.MainViewEvent>) =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEvents(events)
    }
