/*
 * Carries a challenge id together with an integer state for that challenge.
 */
package com.ixdevia.abookpro.entities

data class ChallengeStateEntity(
    val challengeId: Long,
    val challengeState: Int
)
