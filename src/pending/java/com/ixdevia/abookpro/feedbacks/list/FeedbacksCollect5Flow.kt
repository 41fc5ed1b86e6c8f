package com.ixdevia.abookpro.feedbacks.list

import androidx.compose.foundation.e_2
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

class FeedbacksCollect5Flow(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment,
    private val flow: Flow<Boolean>
) {
    suspend fun collectValues() {
        // Built anew on every call; each value received is forwarded to it unchanged.
        val collector = FeedbacksCollect5Value(
            fragment,
            feedbacksFragment
        )
        e_2.k(flow) { value -> collector.emit(value) }

    }
}
