/*
 * Pairs an integer result, read from the JSON key isVin, with the nullable challenge details.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeInfoMainResponse(
    @Json(name = "isVin")
    val isWin: Int?,
    @Json(name = "challenge")
    val challenge: ChallengeInfoResponse?
)
