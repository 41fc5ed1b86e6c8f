/*
 * Reports a challenge's status as a raw integer code keyed by its challengeId.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

data class ChallengeStateResponse(
    val challengeId: Long?,
    val challengeStatus: Int?
)
