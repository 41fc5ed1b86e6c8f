package com.ixdevia.abookpro.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection keeps running from CREATED until destroy, so events are still handled while stopped.
 */
internal suspend fun MainActivity.observeEvents(events: Flow<MainViewModel.MainViewEvent>) =
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectEvents(events)
    }
