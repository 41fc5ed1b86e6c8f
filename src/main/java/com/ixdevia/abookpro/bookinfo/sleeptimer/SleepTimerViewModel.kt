package com.ixdevia.abookpro.bookinfo.sleeptimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdevia.abookpro.domain.usecases.player.CreateSleepTimerUseCase
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SleepTimerViewModel(private val createSleepTimerUseCase: CreateSleepTimerUseCase) : ViewModel() {

    /**
     * No replay and no buffer: emit suspends until current collectors receive the event, and
     * events emitted while nothing collects are dropped.
     */
    val events = MutableSharedFlow<SleepTimerEvent>()

    fun createSleepTimer(timeMills: Long) {
        // Runs in viewModelScope, so the request is cancelled once this ViewModel is cleared.
        viewModelScope.launch {
            createSleepTimerUseCase(timeMills)
                .onSuccessAsync {
                    events.emit(SleepTimerEvent.TimerStarted)
                }
                .onFailureAsync { _, _ ->
                    events.emit(SleepTimerEvent.TransferUpdated)
                }
        }
    }

    sealed interface SleepTimerEvent {
        object TimerStarted : SleepTimerEvent
        object TransferUpdated : SleepTimerEvent

    }
}
