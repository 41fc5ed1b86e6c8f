/*
 * Feeds each FeedbackSortType value from the supplied flow, in order, into a
 * FeedbacksCollect4Value built from the same two fragments.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect4Flow(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<FeedbackSortType>
) {
    suspend fun collectValues() {
        val collector = FeedbacksCollect4Value(
            fragment,
            feedbacksFragment
        )
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect { value -> collector.emit(value) }

    }
}
