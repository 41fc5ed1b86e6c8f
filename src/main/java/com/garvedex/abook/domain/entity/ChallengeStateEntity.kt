/*
 * Couples one challenge id with an integer state code.
 */
package com.garvedex.abook.domain.entity

data class ChallengeStateEntity(
    val challengeId: Long,
    val challengeState: Int
)
