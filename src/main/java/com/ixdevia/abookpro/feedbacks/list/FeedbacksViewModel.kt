/*
 * Drives the feedback list screen for one book: it exposes a paged, sorted feedback stream, the
 * subscription state and remaining time, and turns user actions into use-case calls. Each action
 * starts a coroutine in viewModelScope, so pending work is cancelled when the view model is
 * cleared. Results reach the screen only as one-shot UiEvent values on events. selectedFeedback is
 * the state the actions share: sendFeedback reads it when editing, and deleteFeedback clears it
 * after a successful delete.
 */
package com.ixdevia.abookpro.feedbacks.list

import app.analytics.AnalyticsManager as AnalyticManager
import pagedbooks.GetPagedBooksUseCase as k1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import androidx.paging.cachedIn
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.feedback.DeleteFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.EditFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.ReportFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.SendFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.profile.GetIsLoggedInUseCase
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import com.ixdevia.abookpro.repository.feedback.FeedbackRepository
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FeedbacksViewModel(
    val bookId: Long,
    val isLoggedInUseCase: GetIsLoggedInUseCase,
    val sendFeedbackUseCase: SendFeedbackUseCase,
    val editFeedbackUseCase: EditFeedbackUseCase,
    val deleteFeedbackUseCase: DeleteFeedbackUseCase,
    val reportFeedbackUseCase: ReportFeedbackUseCase,
    analyticManager: AnalyticManager,
    getFeedbacksUseCase: k1_2,
    subscriptionManager: SubscriptionManagerImpl,
    getRemainingTime: ConflatedEventBus,
) : ViewModel() {

    /**
     * The feedbacks lambda reads the current value each time it is called rather than a snapshot.
     * Setting a new sort type therefore changes only loads made after that point.
     */
    val sortTypeState = MutableStateFlow(FeedbackSortType.NEW)
    /**
     * No replay or buffer is set, so an event emitted while nothing collects is dropped rather
     * than held for a later collector.
     */
    val events = MutableSharedFlow<UiEvent>()

    // Paged feedbacks of the book; the factories are read again on each load
    val feedbacks = (getFeedbacksUseCase.repository as FeedbackRepository)
        .getFeedbacks({ bookId }, { sortTypeState.value.name })
        .flowOn(getFeedbacksUseCase.dispatcher as CoroutineDispatcher)
        .cachedIn(viewModelScope)

    /**
     * Stays null until the screen sets it; an edit made while it is null passes a null id to
     * editFeedback.
     */
    val selectedFeedback = MutableStateFlow<Feedback?>(null)
    val subscriptionState = subscriptionManager.subscriptionState
    val remainingTime = getRemainingTime.h<Long?>()

    init {
        // Logged once per instance, so a view model recreated by the factory logs again.
        analyticManager.logEvent("FEEDBACK_FOR_BOOK_CLICKED")
    }

    /**
     * Both outcomes only navigate; the login check runs again on every click.
     */
    fun onSendFeedbackClick() {
        viewModelScope.launch {
            val isLoggedIn = isLoggedInUseCase()
            if (isLoggedIn) {
                events.emit(UiEvent.NavigateToSendFeedback)
            } else {
                events.emit(UiEvent.NavigateToLogin)
            }
        }
    }

    /**
     * Success and failure map to different events; the failure callback's two arguments are
     * ignored.
     */
    fun report(feedbackId: Long, message: String) {
        viewModelScope.launch {
            reportFeedbackUseCase.reportFeedback(feedbackId, message)
                .onSuccessAsync { events.emit(UiEvent.ReportFeedbackSucceeded) }
                .onFailureAsync { _, _ -> events.emit(UiEvent.ReportFeedbackFinished) }
        }
    }

    /**
     * The same rating value and text go to both branches. Only the target differs: the selected
     * feedback's id when editing, the bookId when sending.
     */
    fun sendFeedback(isEdit: Boolean, feedbackText: String, value: Float) {
        viewModelScope.launch {
            (if (isEdit) {
                editFeedbackUseCase.editFeedback(selectedFeedback.value?.id, feedbackText, value)
            } else {
                sendFeedbackUseCase.sendFeedback(bookId, feedbackText, value)
            })
                .onSuccessAsync { events.emit(UiEvent.SendFeedbackSucceeded) }
                .onFailureAsync { _, _ -> events.emit(UiEvent.SendFeedbackFinished) }
        }
    }

    fun deleteFeedback(feedbackId: Long) {
        viewModelScope.launch {
            deleteFeedbackUseCase.deleteFeedback(feedbackId)
                .onSuccessAsync { events.emit(UiEvent.DeleteFeedbackSucceeded).also { selectedFeedback.value = null } }
                .onFailureAsync { _, _ -> events.emit(UiEvent.DeleteFeedbackFinished) }
        }
    }

    /**
     * Each action has a Succeeded object for success and a Finished object that is emitted only on
     * failure.
     */
    sealed interface UiEvent {
        object NavigateToSendFeedback : UiEvent
        object NavigateToLogin : UiEvent
        object SendFeedbackFinished : UiEvent
        object SendFeedbackSucceeded : UiEvent
        object DeleteFeedbackFinished : UiEvent
        object DeleteFeedbackSucceeded : UiEvent
        object ReportFeedbackSucceeded : UiEvent
        object ReportFeedbackFinished : UiEvent
    }

    // Creates the view model for the given book
    interface Factory {
        fun create(bookId: Long): FeedbacksViewModel
    }
}
