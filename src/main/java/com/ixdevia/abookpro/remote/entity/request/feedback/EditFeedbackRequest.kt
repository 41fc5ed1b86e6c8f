/*
 * Holds a review id, message and float rating, which Moshi writes under the keys review_id, msg
 * and rating.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditFeedbackRequest(
    @Json(name = "review_id")
    val id: Long,
    @Json(name = "msg")
    val message: String,
    @Json(name = "rating")
    val rating: Float
)
