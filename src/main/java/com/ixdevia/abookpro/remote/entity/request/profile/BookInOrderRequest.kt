/*
 * Describes the JSON request body holding a required message and an optional Firebase token.
 */
package com.ixdevia.abookpro.remote.entity.request.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookInOrderRequest(
    @Json(name = "message")
    val message: String,
    @Json(name = "firebase_token")
    val firebaseToken: String?
)
