/*
 * Pages the feedback for a book, and sends, updates or deletes feedback; each write reports
 * through Result2.
 */
package com.ixdevia.abookpro.repository.feedback

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.feedback.Feedback
import kotlinx.coroutines.flow.Flow
import result.Result2

interface FeedbackRepository {
    /**
     * The book id and sort arrive as functions, so an implementation can read their current values
     * at each load rather than once.
     */
    fun getFeedbacks(bookIdFactory: () -> Long, sortFactory: () -> String): Flow<PagingData<Feedback>>

    suspend fun sendFeedback(bookId: Long, comment: String, rating: Float): Result2<Unit>

    /**
     * Unlike sendFeedback, bookId may be null here.
     */
    suspend fun updateFeedback(bookId: Long?, comment: String, rating: Float): Result2<Unit>

    suspend fun updateFeedbackComment(id: Long, comment: String): Result2<Unit>

    suspend fun deleteFeedback(id: Long): Result2<Unit>
}
