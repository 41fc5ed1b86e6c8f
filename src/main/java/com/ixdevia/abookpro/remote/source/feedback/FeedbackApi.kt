/*
 * Declares the Retrofit endpoints for book reviews and complaints. Posting, deleting, listing and
 * editing reviews share the reviews path and differ only by HTTP method. Reports go to the
 * complaints path.
 */
package com.ixdevia.abookpro.remote.source.feedback

import com.ixdevia.abookpro.remote.entity.request.feedback.EditFeedbackRequest
import com.ixdevia.abookpro.remote.entity.request.feedback.FeedbackReportRequest
import com.ixdevia.abookpro.remote.entity.response.feedback.FeedbackResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

private const val FEEDBACK_ADD = "reviews"
private const val FEEDBACK_COMPLAINTS = "complaints"

interface FeedbackApi {
    /**
     * Form-encoded, so book id, message and rating go as form fields, while edit and report send
     * request objects as the body.
     */
    @FormUrlEncoded
    @POST(FEEDBACK_ADD)
    suspend fun postFeedback(
        @Field("book_id") bookId: Long,
        @Field("msg") feedback: String,
        @Field("rating") rating: Float,
    ): Response<Unit>

    /**
     * The review to delete is named by a query parameter, not a body.
     */
    @DELETE(FEEDBACK_ADD)
    suspend fun deleteFeedback(
        @Query("id") id: Long,
    ): Response<Unit>

    /**
     * The only call here whose response is typed as a Boolean body.
     */
    @POST(FEEDBACK_COMPLAINTS)
    suspend fun reportFeedback(
        @Body request: FeedbackReportRequest,
    ): Response<Boolean>

    /**
     * Although the parameter is named page, it is sent as offset; FeedbackPagingSource passes an
     * item offset that grows by the limit each time.
     */
    @GET(FEEDBACK_ADD)
    suspend fun getFeedbacks(
        @Query("book_id") bookId: Long,
        @Query("offset") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sortType: String,
    ): Response<List<FeedbackResponse>>

    @PUT(FEEDBACK_ADD)
    suspend fun editFeedback(
        @Body request: EditFeedbackRequest,
    ): Response<Unit>
}
