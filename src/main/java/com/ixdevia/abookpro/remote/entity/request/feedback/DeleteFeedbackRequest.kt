/*
 * Holds a single id, serialized by Moshi under the JSON key id.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFeedbackRequest(
    @field:Json(name = "id")
    val id: Long
)
