/*
 * Switches the feedback screen between its list and its empty message according to each emitted
 * Boolean.
 */
package com.ixdevia.abookpro.feedbacks.list

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

class FeedbacksCollect5Value(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        // Busy-waits until the fragment's view exists before touching the binding
        while (fragment.view == null) {}

        // True makes the list GONE and the message VISIBLE, and false does the reverse, so exactly
        // one of the two is shown at a time.
        feedbacksFragment.binding.feedbacksList.visibility = if (value) View.GONE else View.VISIBLE
        feedbacksFragment.binding.emptyMessage.visibility = if (value) View.VISIBLE else View.GONE

    }
}
