/*
 * Exposes a shared flow of events with no replay, so a refresh request emitted with no collector
 * is lost.
 */
package com.ixdevia.abookpro.compilations

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class CompilationsViewModel : ViewModel() {
    interface Event {
        object RefreshRequested : Event
    }

    val refreshFlow = MutableSharedFlow<Event>()
}
