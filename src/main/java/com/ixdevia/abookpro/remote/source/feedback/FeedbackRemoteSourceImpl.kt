/*
 * Implements FeedbackRemoteSource by running each FeedbackApi call inside Result2.callAndMap, so
 * callers get a Result2 instead of a Retrofit Response.
 */
package com.ixdevia.abookpro.remote.source.feedback

import com.ixdevia.abookpro.remote.entity.request.feedback.EditFeedbackRequest
import com.ixdevia.abookpro.remote.entity.request.feedback.FeedbackReportRequest
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.mapToUnit
import result.Result2

class FeedbackRemoteSourceImpl(val feedbackApi: FeedbackApi) : FeedbackRemoteSource {

    override suspend fun sendFeedback(bookId: Long, feedback: String, rating: Float): Result2<Unit> =
        Result2.callAndMap {
            feedbackApi.postFeedback(bookId, feedback, rating)
        }

    /**
     * The complaint endpoint returns a Boolean body, so its result goes through mapToUnit to fit
     * the Unit return type; the other calls already return Response<Unit>.
     */
    override suspend fun reportFeedback(feedbackId: Long, message: String): Result2<Unit> =
        Result2.callAndMap {
            feedbackApi.reportFeedback(
                FeedbackReportRequest(
                    id = feedbackId,
                    message = message,
                )
            )
        }.mapToUnit()

    override suspend fun deleteFeedback(feedbackId: Long): Result2<Unit> =
        Result2.callAndMap {
            feedbackApi.deleteFeedback(feedbackId)
        }

    /**
     * feedbackId may be null in the signature, but requireNotNull throws an
     * IllegalArgumentException inside the callAndMap block when it is null, before any request is
     * sent.
     */
    override suspend fun editFeedback(feedbackId: Long?, message: String, rating: Float): Result2<Unit> =
        Result2.callAndMap {
            val requiredId = requireNotNull(feedbackId) { "feedbackId is null!" }
            feedbackApi.editFeedback(
                EditFeedbackRequest(
                    id = requiredId,
                    message = message,
                    rating = rating,
                )
            )
        }
}
