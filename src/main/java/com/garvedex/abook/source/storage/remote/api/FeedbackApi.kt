/*
 * Retrofit calls for book reviews, all on the single reviews path and told apart by HTTP method:
 * GET lists, POST creates, PUT edits and DELETE removes.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.request.feedback.UpdateCommentRequest
import com.garvedex.abook.source.storage.remote.data.response.feedback.CommentResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FeedbackApi {

    companion object {
        private const val FEEDBACK_PATH = "reviews"
    }

    /**
     * Offset comes before limit in the arguments, so getCommentsAsync(3, 0, 10, s) requests
     * reviews?book_id=3&offset=0&limit=10&sort=s.
     */
    @GET(FEEDBACK_PATH)
    fun getCommentsAsync(
        @Query("book_id") bookId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String
    ): Deferred<Response<List<CommentResponse>>>

    /**
     * The rating Float is written to the form as text, so 4.0 is sent as rating=4.0.
     */
    @FormUrlEncoded
    @POST(FEEDBACK_PATH)
    fun sendCommentAsync(
        @Field("book_id") bookId: Long,
        @Field("msg") msg: String,
        @Field("rating") rating: Float
    ): Deferred<Response<Unit>>

    /**
     * Edits send an UpdateCommentRequest body through the configured converter.
     */
    @PUT(FEEDBACK_PATH)
    fun editCommentAsync(@Body request: UpdateCommentRequest): Deferred<Response<Unit>>

    /**
     * The review id travels as a query parameter, since this DELETE declares no body.
     */
    @DELETE(FEEDBACK_PATH)
    fun deleteCommentAsync(
        @Query("id") id: Long
    ): Deferred<Response<Unit>>
}
