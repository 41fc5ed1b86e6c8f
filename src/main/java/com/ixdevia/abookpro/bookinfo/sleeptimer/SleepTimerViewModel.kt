/*
 * Runs the sleep-timer use case from a view model and reports the outcome as events. Each call
 * launches a coroutine in viewModelScope; success emits TimerStarted and failure emits
 * TransferUpdated. The other timer methods all route into createSleepTimer.
 */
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
     * With no replay or buffer, an event emitted while nothing collects is lost, and while
     * collectors exist emit suspends until each one receives it.
     */
    val events = MutableSharedFlow<SleepTimerEvent>()

    fun createSleepTimer(timeMills: Long) {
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

    /** The dialogs pick the timer in minutes; the local source stores it in milliseconds. */
    fun startSleepTimer(minutes: Long) = createSleepTimer(minutes)

    /**
     * Passes its value on unchanged.
     */
    fun setTimer(minutes: Long) = startSleepTimer(minutes)

    /** A duration of 0 cancels the timer. */
    fun cancelTimer() = createSleepTimer(0L)

    sealed interface SleepTimerEvent {
        object TimerStarted : SleepTimerEvent
        object TransferUpdated : SleepTimerEvent

    }
}
