package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import kotlinx.coroutines.flow.FlowCollector

class FeedbacksCollect4Value(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment
) : FlowCollector<FeedbackSortType> {
    override suspend fun emit(value: FeedbackSortType) {
        // applySortType waits for the view itself, then reloads the list under the new title.
        feedbacksFragment.applySortType(value)
    }
}
