/*
 * Wraps the list of per-challenge states; unlike its elements' fields, the list is required.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesStateResponse(
    @Json(name = "challengesState") val challengesState: List<ChallengeStateResponse>
)
