/*
 * Wraps an integer isWin value with a challenge that may be null.
 */
package com.garvedex.abook.domain.entity.challengeInfo

data class ChallengeInfoMainEntity(
    val isWin: Int,
    val challenge: ChallengeInfoEntity?
)
