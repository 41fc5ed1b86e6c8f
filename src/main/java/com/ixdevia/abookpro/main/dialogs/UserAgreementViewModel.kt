/*
 * Records acceptance of the user agreement through the use case and, only on success, emits
 * Accepted on a shared flow that the dialog collects.
 */
package com.ixdevia.abookpro.main.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.onboarding.OnUserAgreementShowedUseCase
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserAgreementViewModel @Inject constructor(
    private val onUserAgreementShowedUseCase: OnUserAgreementShowedUseCase
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and otherwise
     * emit suspends until collectors receive it.
     */
    val events = MutableSharedFlow<UiEvent>()

    sealed interface UiEvent {
        object Accepted : UiEvent
    }

    fun accept() {
        viewModelScope.launch {
            onUserAgreementShowedUseCase()
                .onSuccessAsync {
                    events.emit(UiEvent.Accepted)
                }
        }
    }
}
