/*
 * Collects the sort-type flow only while the fragment is at least STARTED, through a new
 * FeedbacksCollect4Flow on each start.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect4Observer(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<FeedbackSortType>
) {
    suspend fun observe() {
        // The block is cancelled on stop and rerun on the next start, and observe returns only
        // once the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            FeedbacksCollect4Flow(
                fragment,
                feedbacksFragment,
                flow
            ).collectValues()
        }
    }
}
