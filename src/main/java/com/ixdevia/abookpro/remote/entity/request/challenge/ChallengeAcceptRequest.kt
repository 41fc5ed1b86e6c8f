/*
 * Single-field request body whose Long id is read from and written to the JSON key "id".
 */
package com.ixdevia.abookpro.remote.entity.request.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeAcceptRequest(
    @Json(name = "id")
    val id: Long
)
