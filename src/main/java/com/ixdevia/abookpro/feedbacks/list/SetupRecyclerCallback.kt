/*
 * Callback that calls retry on the fragment's feedbacks adapter.
 */
package com.ixdevia.abookpro.feedbacks.list

private class SetupRecyclerCallback(private val fragment: FeedbacksFragment) : () -> Unit {
    override fun invoke() {
        fragment.feedbacksAdapter.retry()
    }
}
