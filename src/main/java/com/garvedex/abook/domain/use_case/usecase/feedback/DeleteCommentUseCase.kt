/*
 * Deletes a comment by its id through the feedback repository and reduces the outcome to a
 * Boolean.
 */
package com.garvedex.abook.domain.use_case.usecase.feedback

import com.garvedex.abook.source.storage.remote.data.request.feedback.DeleteFeedbackRequest
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepository
import com.garvedex.core.remote.mapDataIfSuccess

class DeleteCommentUseCase(private val repository: FeedbackRepository) {
    suspend operator fun invoke(id: Long): Boolean {
        // Any success maps to true and its payload is ignored, while a null from mapDataIfSuccess
        // becomes false.
        return repository.deleteFeedback(DeleteFeedbackRequest(id)).mapDataIfSuccess { true } ?: false
    }
}
