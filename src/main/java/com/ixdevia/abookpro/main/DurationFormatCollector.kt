package com.ixdevia.abookpro.main

import com.garvedex.abook.core.utils.TimeUtils
import kotlinx.coroutines.flow.FlowCollector

// Formats each duration value into its display string
class DurationFormatCollector(val downstream: FlowCollector<String>) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // Emits one string per duration value; repeated strings are not filtered.
        downstream.emit(TimeUtils.millisecondsToTime(value))
    }
}
