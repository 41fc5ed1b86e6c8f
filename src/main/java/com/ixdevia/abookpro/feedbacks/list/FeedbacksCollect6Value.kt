/*
 * Shows or hides the timer view from each emitted Boolean.
 */
package com.ixdevia.abookpro.feedbacks.list

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

class FeedbacksCollect6Value(
    private val fragment: Fragment,
    private val feedbacksFragment: FeedbacksFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        // Busy-waits until the fragment's view exists before touching the binding
        while (fragment.view == null) {}

        // INVISIBLE rather than GONE keeps the timer's space in the layout, so hiding it does not
        // shift neighbouring views.
        feedbacksFragment.binding.timer.visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
}
