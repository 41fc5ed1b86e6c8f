/*
 * Holds the challenges screen's account manager and publishes navigation and sign-out results as
 * one-shot events on a shared flow. Each action launches a coroutine in the view model scope that
 * emits to events; logout first calls signOut and passes success and failure handlers that emit
 * LoggedOutEvent or TransferDoneEvent. The flow has no replay or buffer, so an event emitted while
 * nothing collects is dropped.
 */
package com.ixdevia.abookpro.challenges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.challenges.auth.common.AuthMarker
import com.ixdevia.abookpro.challenges.auth.common.GoogleAccountManagerImpl
import com.ixdevia.abookpro.entities.Genre
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChallengesMainViewModel(googleAccountManager: GoogleAccountManagerImpl) : ViewModel() {

    val authManager: AuthMarker = googleAccountManager

    val events = MutableSharedFlow<ChallengesEvent>()

    fun goBack() {
        viewModelScope.launch {
            events.emit(ChallengesEvent.GoBackEvent)
        }
    }

    sealed interface ChallengesEvent {
        object GoBackEvent : ChallengesEvent
        object TransferDoneEvent : ChallengesEvent
        object LoggedOutEvent : ChallengesEvent
        data class OpenGenreEvent(val genre: Genre) : ChallengesEvent {
            override fun toString(): String = "OpenGenre(genre=$genre)"
        }
    }

    fun logout() {
        viewModelScope.launch {
            (authManager as GoogleAccountManagerImpl).signOut().onSuccessAsync {
                events.emit(ChallengesEvent.LoggedOutEvent)
            }.onFailureAsync { _,_ ->
                events.emit(ChallengesEvent.TransferDoneEvent)
            }
        }
    }

    fun openGenre(genre: Genre) {
        viewModelScope.launch {
            events.emit(ChallengesEvent.OpenGenreEvent(genre))
        }
    }
}
