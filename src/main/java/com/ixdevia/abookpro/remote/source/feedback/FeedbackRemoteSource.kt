/*
 * Sends, reports, edits and deletes book feedback; each call suspends and returns Result2<Unit>,
 * and only editFeedback accepts a null id.
 */
package com.ixdevia.abookpro.remote.source.feedback

import result.Result2

/**
 * Remote source for feedback.
 */
interface FeedbackRemoteSource {
    suspend fun sendFeedback(bookId: Long, comment: String, rating: Float): Result2<Unit>

    suspend fun reportFeedback(id: Long, comment: String): Result2<Unit>

    suspend fun deleteFeedback(id: Long): Result2<Unit>

    suspend fun editFeedback(id: Long?, comment: String, rating: Float): Result2<Unit>
}
