/*
 * Edits an existing comment, found by its own id rather than a book id, by replacing its message
 * and rating and reporting the outcome as a Boolean.
 */
package com.garvedex.abook.domain.use_case.usecase.feedback

import com.garvedex.abook.source.storage.remote.data.request.feedback.UpdateCommentRequest
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepository
import com.garvedex.core.remote.mapDataIfSuccess

class UpdateCommentUseCase(private val repository: FeedbackRepository) {
    suspend operator fun invoke(id: Long, rating: Float, message: String): Boolean {
        // As with sending, the message comes before the rating in the request, and a null from
        // mapDataIfSuccess yields false.
        return repository.updateFeedback(UpdateCommentRequest(id, message, rating)).mapDataIfSuccess { true } ?: false
    }
}
