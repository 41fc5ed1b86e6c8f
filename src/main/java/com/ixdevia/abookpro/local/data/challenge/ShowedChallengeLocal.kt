/*
 * Pairs a challenge id with an integer state for a challenge that was shown.
 */
package com.ixdevia.abookpro.local.data.challenge

data class ShowedChallengeLocal(
    var challengeId: Long,
    var challengeState: Int
)
