/*
 * Keeps the send and edit-comment buttons enabled only while the rating is above zero.
 */
package com.ixdevia.abookpro.feedbacks.list

import android.widget.RatingBar

class RatingBarListener(
    private val feedbacksFragment: FeedbacksFragment
)
    : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // fromUser is ignored, so changes made by code toggle the buttons too.
        feedbacksFragment.binding.sendFeedbackButton.isEnabled = rating > 0
        feedbacksFragment.binding.editCommentButton.isEnabled = rating > 0
    }
}
