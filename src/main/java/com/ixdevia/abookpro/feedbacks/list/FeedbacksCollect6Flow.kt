/*
 * Feeds each Boolean from the supplied flow, in order, into a FeedbacksCollect6Value, which shows
 * or hides the timer view.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect6Flow(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<Boolean>
) {
    suspend fun collectValues() {
        val collector = FeedbacksCollect6Value(
            fragment,
            feedbacksFragment
        )
        flow.collect { value -> collector.emit(value) }

    }
}
