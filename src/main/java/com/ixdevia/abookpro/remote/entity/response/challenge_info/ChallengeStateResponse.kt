/*
 * Holds one challenge's id and numeric status as read from JSON; either may be null.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeStateResponse(
    @Json(name = "challengeId") val challengeId: Long?,
    @Json(name = "challengeStatus") val challengeStatus: Int?
)
