/*
 * Wraps a list of per-challenge states, each a ChallengeStateResponse from the challenge_info
 * package.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_state

import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeStateResponse

data class ChallengesStateResponse(
    val challengesState: List<ChallengeStateResponse>
)
