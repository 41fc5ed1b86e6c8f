/*
 * Holds a review id and message that Moshi maps to the JSON keys review_id and msg.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackReportRequest(
    @Json(name = "review_id")
    val id: Long,
    @Json(name = "msg")
    val message: String
)
