/*
 * Writes each emitted millisecond count into the timer view as text, formatted by
 * TimeUtils.millisecondsToTime.
 */
package com.ixdevia.abookpro.feedbacks.list

import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

class FeedbacksCollect7Value(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {

        // Busy-waits until the fragment's view exists before touching the binding
        while (fragment.view == null) {}

        // The whole text is replaced on every value, so the view always shows the latest emission.
        feedbacksFragment.binding.timer.text = TimeUtils.millisecondsToTime(value)
    }
}
