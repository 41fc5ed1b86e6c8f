/*
 * Pairs the integer isWin value with the nested challenge details, and either may be null.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

data class ChallengeInfoMainResponse(
    val isWin: Int?,
    val challenge: ChallengeInfoResponse?
)
