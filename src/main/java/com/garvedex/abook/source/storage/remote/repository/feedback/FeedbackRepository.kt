/*
 * Declares suspend operations to read, post, edit and remove book comments, each request bundled
 * in its own request type and each answer wrapped in a BaseResult.
 */
package com.garvedex.abook.source.storage.remote.repository.feedback

import com.garvedex.abook.source.storage.remote.data.request.feedback.CommentsRequest
import com.garvedex.abook.source.storage.remote.data.request.feedback.DeleteFeedbackRequest
import com.garvedex.abook.source.storage.remote.data.request.feedback.SendCommentRequest
import com.garvedex.abook.source.storage.remote.data.request.feedback.UpdateCommentRequest
import com.garvedex.abook.source.storage.remote.data.response.feedback.CommentResponse
import com.garvedex.core.remote.result.BaseResult

interface FeedbackRepository {

    suspend fun getComments(request: CommentsRequest): BaseResult<List<CommentResponse>>

    /**
     * Sending, updating and deleting all yield BaseResult<Unit>, so a success carries no payload
     * and only the outcome matters.
     */
    suspend fun sendFeedback(request: SendCommentRequest): BaseResult<Unit>

    suspend fun updateFeedback(request: UpdateCommentRequest): BaseResult<Unit>

    suspend fun deleteFeedback(request: DeleteFeedbackRequest): BaseResult<Unit>
}
