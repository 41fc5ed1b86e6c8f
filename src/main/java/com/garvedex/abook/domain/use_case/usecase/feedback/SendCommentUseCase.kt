/*
 * Posts a new rated comment for a book and reports the outcome as a Boolean.
 */
package com.garvedex.abook.domain.use_case.usecase.feedback

import com.garvedex.abook.source.storage.remote.data.request.feedback.SendCommentRequest
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepository
import com.garvedex.core.remote.mapDataIfSuccess

class SendCommentUseCase(private val repository: FeedbackRepository) {
    suspend operator fun invoke(bookId: Long, rating: Float, message: String): Boolean {
        // SendCommentRequest takes the message before the rating, the reverse of this method's
        // parameter order, and a null from mapDataIfSuccess turns into false.
        return repository.sendFeedback(SendCommentRequest(bookId, message, rating)).mapDataIfSuccess { true } ?: false
    }
}
