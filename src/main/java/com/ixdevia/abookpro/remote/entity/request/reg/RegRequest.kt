/*
 * Describes the JSON request body holding a code string and an auth_type defaulting to "Google".
 */
package com.ixdevia.abookpro.remote.entity.request.reg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegRequest(
    @Json(name = "code")
    val token: String,
    @Json(name = "auth_type")
    val authType: String  = "Google",
)
