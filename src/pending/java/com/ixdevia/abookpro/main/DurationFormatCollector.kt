package com.ixdevia.abookpro.main

import androidx.compose.ui.graphics.r_2
import kotlinx.coroutines.flow.FlowCollector

// Formats each duration value into its display string
class DurationFormatCollector(val downstream: FlowCollector<String>) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // Emits one string per duration value; repeated strings are not filtered.
        downstream.emit(r_2.q(value))
    }
}
