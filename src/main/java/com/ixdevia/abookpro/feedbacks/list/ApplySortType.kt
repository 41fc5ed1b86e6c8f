/*
 * Reloads the feedback list through its adapter, then titles the toolbar with the string for the
 * chosen sort order.
 */
package com.ixdevia.abookpro.feedbacks.list

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.sort.FeedbackSortType

internal fun FeedbacksFragment.applySortType(sortEvent: FeedbackSortType) {
    while (view == null) {
        // wait until the view is created
    }

    feedbacksAdapter.refresh()

    // The when must cover every sort type, so a new one needs a title here.
    binding.toolbar.title = when (sortEvent) {
        FeedbackSortType.NEW -> getString(R.string.filter_new)
        FeedbackSortType.OLD -> getString(R.string.filter_old)
        FeedbackSortType.LOW -> getString(R.string.filter_low)
        FeedbackSortType.HIGH -> getString(R.string.filter_high)
    }
}
