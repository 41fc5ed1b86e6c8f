/*
 * Holds one feedback entry decoded from JSON, with @Json mapping snake_case keys such as msg to
 * Kotlin names.
 */
package com.ixdevia.abookpro.remote.entity.response.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are nullable, so missing or null keys simply leave them null.
 */
@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "msg") val message: String?,
    @Json(name = "rating") val rating: Float?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "is_owner") val isOwner: Int?,
    @Json(name = "is_spoiler") val isSpoiler: String?
)
