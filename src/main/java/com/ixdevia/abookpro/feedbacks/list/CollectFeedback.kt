/*
 * Mirrors the user's own feedback onto the screen while the fragment is at least started. A
 * present feedback fills the rating bar, keeps its message in pendingComment and swaps the send
 * button for the edit button. A null clears pendingComment and swaps the buttons back.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.feedback.Feedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FeedbacksFragment.collectFeedback(event: Flow<Feedback?>) {
    // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it falls
    // below.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer value cancels the handling of an older one still in progress.
        event.collectLatest {
            while (view == null) {
                // wait until the view is created
            }

            if (it != null) {
                binding.ratingBar.rating = it.rating
                // collectUiEvents hands this message to the editor on NavigateToSendFeedback.
                pendingComment = it.message
                binding.sendFeedbackButton.hide()
                binding.editCommentButton.show()
            } else {
                pendingComment = null
                binding.sendFeedbackButton.show()
                binding.editCommentButton.hide()
            }
        }
    }
}
