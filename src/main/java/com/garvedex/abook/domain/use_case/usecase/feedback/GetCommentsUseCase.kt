/*
 * Fetches one page of comments for a book by wrapping the paging and sort arguments in a
 * CommentsRequest and converting each response item to the domain Comment.
 */
package com.garvedex.abook.domain.use_case.usecase.feedback

import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.domain.use_case.mappers.toDomain
import com.garvedex.abook.source.storage.remote.data.request.feedback.CommentsRequest
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepository
import com.garvedex.core.remote.mapDataIfSuccess

class GetCommentsUseCase(private val repository: FeedbackRepository) {
    /**
     * Unlike the other feedback use cases, this one passes the nullable result of mapDataIfSuccess
     * straight through, so callers must handle null themselves.
     */
    suspend operator fun invoke(bookId: Long, offset: Int, limit: Int, sortDate: String): List<Comment>? {
        return repository.getComments(
            CommentsRequest(
                bookId,
                offset,
                limit,
                sortDate
            )
        ).mapDataIfSuccess { it.map { response -> response.toDomain() } }
    }
}
