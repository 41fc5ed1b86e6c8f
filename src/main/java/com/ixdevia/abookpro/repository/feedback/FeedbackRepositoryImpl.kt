/*
 * Sends, deletes, edits and reports feedback by passing each call straight to the remote source
 * and returning its Result. Feedback lists are paged through a Pager whose paging sources use the
 * remote source's feedbackApi.
 */
package com.ixdevia.abookpro.repository.feedback

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.remote.source.feedback.FeedbackPagingSource
import com.ixdevia.abookpro.remote.source.feedback.FeedbackRemoteSource
import com.ixdevia.abookpro.remote.source.feedback.FeedbackRemoteSourceImpl
import kotlinx.coroutines.flow.Flow
import result.Result2 as Result

class FeedbackRepositoryImpl(
    remote: FeedbackRemoteSourceImpl
) : FeedbackRepository {
    private val remoteSource: FeedbackRemoteSource = remote

    override suspend fun sendFeedback(
        bookId: Long,
        comment: String,
        rating: Float
    ): Result<Unit> =
        remoteSource.sendFeedback(bookId = bookId, comment = comment, rating = rating)

    override suspend fun deleteFeedback(id: Long): Result<Unit> =
        remoteSource.deleteFeedback(id = id)

    override suspend fun updateFeedback(bookId: Long?, comment: String, rating: Float): Result<Unit> =
        remoteSource.editFeedback(id = bookId, comment = comment, rating = rating)

    override suspend fun updateFeedbackComment(id: Long, comment: String): Result<Unit> =
        remoteSource.reportFeedback(id = id, comment = comment)

    /**
     * The Pager calls both factories each time it builds a new FeedbackPagingSource, for example
     * after invalidation. A changed book id or sort order therefore applies only from the next
     * source, not the current one.
     */
    override fun getFeedbacks(
        bookIdFactory: () -> Long,
        sortFactory: () -> String
    ): Flow<PagingData<Feedback>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                FeedbackPagingSource(
                    bookIdFactory(),
                    sortFactory(),
                    (remoteSource as FeedbackRemoteSourceImpl).feedbackApi
                )
            }
        ).flow

    companion object {
        /**
         * Pages hold 14 items. With the library's default initial load of three pages, the first
         * request asks for 42.
         */
        val pagingConfig = PagingConfig(
            pageSize = 14
        )
    }
}
