/*
 * Implements FeedbackRepository on top of FeedbackApi, running every call through execute from
 * BaseRepository to get a BaseResult. Each method differs only in how much of its request object
 * it passes on: some fields, the whole object, or just an id.
 */
package com.garvedex.abook.source.storage.remote.repository.feedback

import com.garvedex.abook.source.storage.remote.api.FeedbackApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.request.feedback.CommentsRequest
import com.garvedex.abook.source.storage.remote.data.request.feedback.DeleteFeedbackRequest
import com.garvedex.abook.source.storage.remote.data.request.feedback.SendCommentRequest
import com.garvedex.abook.source.storage.remote.data.request.feedback.UpdateCommentRequest
import com.garvedex.abook.source.storage.remote.data.response.feedback.CommentResponse
import com.garvedex.core.remote.result.BaseResult

class FeedbackRepositoryImpl(private val api: FeedbackApi) : FeedbackRepository, BaseRepository() {

    override suspend fun getComments(request: CommentsRequest): BaseResult<List<CommentResponse>> =
        execute {
            // The four fields are passed by position in the order bookId, offset, limit, sortDate,
            // so this order decides which value the API receives for each parameter.
            api.getCommentsAsync(
                request.bookId,
                request.offset,
                request.limit,
                request.sortDate
            )
        }

    /**
     * The return type is inferred from execute and must agree with the BaseResult<Unit> that
     * FeedbackRepository declares.
     */
    override suspend fun sendFeedback(request: SendCommentRequest) = execute {
        api.sendCommentAsync(request.bookId, request.message, request.rating)
    }

    override suspend fun updateFeedback(request: UpdateCommentRequest) = execute {
        // Unlike sending, editing hands the whole UpdateCommentRequest to the API unchanged.
        api.editCommentAsync(request)
    }

    override suspend fun deleteFeedback(request: DeleteFeedbackRequest) = execute {
        // Only the id field of DeleteFeedbackRequest reaches the API.
        api.deleteCommentAsync(request.id)
    }

}
