package com.ixdevia.abookpro.feedbacks.list

import androidx.navigation.NavDirections

/**
 * The actions out of the reviews list: report a review, open the comment editor.
 */
class FeedbacksFragmentDirections private constructor() {
    companion object {
        fun toReport(feedbackId: Long): NavDirections = ToReportAction(feedbackId)

        fun toEditor(message: String?): NavDirections = ToEditorAction(message)
    }
}
