/*
 * Feeds each Boolean from the supplied flow, in order, into a FeedbacksCollect5Value, which
 * switches between the feedback list and the empty message.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect5Flow(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<Boolean>
) {
    suspend fun collectValues() {
        val collector = FeedbacksCollect5Value(
            fragment,
            feedbacksFragment
        )
        flow.collect { value -> collector.emit(value) }

    }
}
