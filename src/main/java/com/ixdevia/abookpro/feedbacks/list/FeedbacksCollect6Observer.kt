/*
 * Collects the timer-visibility flow through a new FeedbacksCollect6Flow whenever the fragment
 * reaches STARTED and cancels it on stop, suspending until the fragment's lifecycle is destroyed.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect6Observer(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<Boolean>
) {
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            FeedbacksCollect6Flow(
                fragment,
                feedbacksFragment,
                flow
            ).collectValues()
        }
    }
}
