/*
 * Turns one-off events from the feedbacks view model into screen effects while the fragment is at
 * least started. These effects are list reloads, success or error snackbars, and navigation to
 * sign-in or to the comment editor. Collection restarts with each start and is cancelled when the
 * lifecycle drops below started. The editor receives the pendingComment kept by collectFeedback,
 * which is null when the user has no feedback yet.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FeedbacksFragment.collectUiEvents(uiEvents: Flow<FeedbacksViewModel.UiEvent>) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer event cancels the handling of one still in progress.
        uiEvents.collectLatest {
            while (view == null) {
                // wait until the view is created
            }
            when (it) {
                FeedbacksViewModel.UiEvent.SendFeedbackSucceeded -> {
                    // A sent feedback and a deleted one both reload the list; only Success also shows a
                    // snackbar.
                    feedbacksAdapter.refresh()
                    showSuccessSnackbar(
                        R.string.success_feedback_title,
                        view
                    )
                }
                // A send that does not succeed only shows the error snackbar and leaves the list
                // as it is.
                FeedbacksViewModel.UiEvent.SendFeedbackFinished -> {
                    showErrorSnackbar(
                        R.string.error_feedback_title,
                        view
                    )
                }
                FeedbacksViewModel.UiEvent.NavigateToLogin -> {
                    // Sign-in is reached through a plain action id that carries no arguments.
                    navigator.navigateWithDirections(
                        ActionOnlyNavDirections(R.id.toSignIn),
                        null
                    )
                }
                FeedbacksViewModel.UiEvent.NavigateToSendFeedback -> {
                    // pendingComment holds the existing message only after collectFeedback has
                    // seen a feedback; otherwise it passes null.
                    navigator.navigateWithDirections(
                        ToEditorAction(pendingComment),
                        null
                    )
                }
                FeedbacksViewModel.UiEvent.DeleteFeedbackSucceeded -> {
                    feedbacksAdapter.refresh()
                }
                // Nothing is shown when a delete does not succeed.
                FeedbacksViewModel.UiEvent.DeleteFeedbackFinished -> {}
                // A successful report does not reload the list; it only shows a snackbar.
                FeedbacksViewModel.UiEvent.ReportFeedbackSucceeded -> {
                    showSuccessSnackbar(
                        R.string.report_feedback_success,
                        view
                    )
                }
                FeedbacksViewModel.UiEvent.ReportFeedbackFinished -> {
                    showErrorSnackbar(
                        R.string.report_feedback_error,
                        view
                    )
                }
            }
        }
    }
}
