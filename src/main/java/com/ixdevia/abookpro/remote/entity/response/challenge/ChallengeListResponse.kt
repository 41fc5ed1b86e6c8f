/*
 * Pairs an optional score with an optional list of ChallengeHistoryResponse records taken from one
 * JSON object.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeListResponse(
    @Json(name = "score")val score: Long?,
    @Json(name = "challenges")val challenges: List<ChallengeHistoryResponse>?,
)
