package com.ixdevia.abookpro.local.datasource.player

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that computes the remaining sleep timer in ms right now.
 *
 * @param collector the downstream collector
 */
class RemainingTimeFlowCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {

    /**
     * Emits sleep timer duration in ms left now, or 0 if no timer is set
     *
     * @param value takes in the preference data
     */
    override suspend fun emit(value: Preferences) {
        val startTime = value[PlayerPrefs.PlayerPrefsKeys.sleepTimerInitKey]
        // 0 when either the start time or the duration is missing.
        val timeLeft = startTime?.let {
            val total = value[PlayerPrefs.PlayerPrefsKeys.sleepTimerDurationKey]
            // Duration minus elapsed time: 300000 set 120000 ms ago leaves 180000. It goes
            // negative after expiry.
            total?.minus(System.currentTimeMillis() - it)
        } ?: 0L
        collector.emit(timeLeft)
    }

}
