/*
 * Collects the view-model's event flow and hands each event to handleEvent on the activity.
 */
package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectEvents(
    events: Flow<MainViewModel.MainViewEvent>
) = events.collectLatest { handleEvent(it) }
