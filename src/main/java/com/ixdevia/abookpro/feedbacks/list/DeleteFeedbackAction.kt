/*
 * Callback that deletes one feedback by its id through the fragment's view model.
 */
package com.ixdevia.abookpro.feedbacks.list

import com.ixdevia.abookpro.entities.feedback.Feedback

private class DeleteFeedbackAction(
    private val fragment: FeedbacksFragment,
    private val feedback: Feedback
) : () -> Unit {
    override fun invoke() {
        // The view model is read on each invocation, not at construction.
        val model = fragment.viewModel
        val id = feedback.id
        model.deleteFeedback(id)
    }
}
