/*
 * The interfaces pair a feedback screen's view model with its navigation router. The view model
 * exposes paged comments and a sending status as LiveData and takes user actions. The router
 * carries out the screen changes those actions ask for.
 */
package com.garvedex.abook.presentation.feedback.feedbacks

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.presentation.sort.SortType

interface FeedbackBookContract {

    interface ViewModel {
        fun getComments(): LiveData<PagedList<Comment>>
        fun getSendingStatus(): LiveData<Boolean>

        fun reload()
        /**
         * Returns the result of applying the sort. The Boolean's meaning is left to the
         * implementation.
         */
        fun setDateSort(sortType: SortType): Boolean
        fun showCommentEditor(message: String?, isEdit: Boolean)
        fun sendFeedback(rating: Float, message: String)
        fun updateFeedback(rating: Float, message: String)
        fun deleteComment(id: Long)
        fun goBack()
        fun navigateToSort()
        fun navigateToFilters()
        fun updateAllSort(sortType: SortType): Boolean
    }

    interface Router {
        fun back()
        fun navigateToCommentEditor(message: String?, isEdit: Boolean)
        /**
         * Receives the stored auth token, which may be null.
         */
        fun navigateToAuth(authToken: String?)
        fun navigateToSort()
        fun navigateToFilters()

    }
}
