package com.ixdevia.abookpro.local.datasource.player

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that outputs sleep timer duration in ms
 *
 * @param collector the downstream collector
 */
class SleepTimerDurationFlowCollector (
    private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {

    /**
     * Collects sleep timer duration in ms from preference datastore
     *
     * @param value takes in preference data
     */
    override suspend fun emit(value: Preferences) {
        // This is the full configured duration, not the time left. It is 0 when no timer was
        // created.
        collector.emit(value[PlayerPrefs.PlayerPrefsKeys.sleepTimerDurationKey] ?: 0L)
    }

}
