/*
 * Signs in with a Google token and reports the result as one-off events on a shared flow. It also
 * exposes the subscription state and a remaining-time value, both taken from its constructor
 * dependencies.
 */
package com.ixdevia.abookpro.challenges.auth

import androidx.lifecycle.ViewModel
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.auth.AuthWithGoogleUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SignInViewModel(
    private val authWithGoogleUseCase: AuthWithGoogleUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    getRemainingTimeUseCase: ConflatedEventBus,
    subscriptionManager: SubscriptionManagerImpl
) : ViewModel() {

    /**
     * The flow is created with no replay, so an event emitted while nothing is collecting is lost.
     * The screen must start collecting before it calls authWithGoogle.
     */
    val events = MutableSharedFlow<SignInEvent>()
    val subscriptionState = subscriptionManager.hasSubscriptions
    val remainingTime = getRemainingTimeUseCase.h<Long>()

    suspend fun authWithGoogle(token: String) {
        // On success the profile is fetched before ProfileFetched is emitted, so collectors see
        // that event only after the fetch returns. On failure SignInCompleted is emitted instead.
        authWithGoogleUseCase.authenticate(token).onSuccessAsync {
            fetchProfileUseCase.invoke()
            events.emit(SignInEvent.ProfileFetched)
        }.onFailureAsync { _, _ -> events.emit(SignInEvent.SignInCompleted) }
    }

    sealed interface SignInEvent {
        object SignInCompleted : SignInEvent
        object ProfileFetched : SignInEvent
    }
}
