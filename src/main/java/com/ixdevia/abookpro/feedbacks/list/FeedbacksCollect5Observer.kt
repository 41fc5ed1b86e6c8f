/*
 * Runs FeedbacksCollect5Flow only while the fragment is at least STARTED, so list and
 * empty-message updates stop when the fragment stops and collection restarts on the next start.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect5Observer(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<Boolean>
) {
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            FeedbacksCollect5Flow(
                fragment,
                feedbacksFragment,
                flow
            ).collectValues()
        }
    }
}
