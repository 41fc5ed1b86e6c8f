/*
 * Wraps an optional challenge together with its isWin flag, stored as an Int.
 */
package com.ixdevia.abookpro.entities.challengeInfo

data class ChallengeInfoMainEntity (
    val isWin: Int,
    val challenge: ChallengeInfoEntity?
)
