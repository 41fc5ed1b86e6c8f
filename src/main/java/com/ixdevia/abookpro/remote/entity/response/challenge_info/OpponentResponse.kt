/*
 * Holds an opponent's id, full name and avatar text, read from the JSON keys id, full_name and
 * avatar; each may be null.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpponentResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "avatar") val avatar: String?
)
