/*
 * Pairs a score with the list of challenge history records it accompanies.
 */
package com.ixdevia.abookpro.entities

data class ChallengeListEntity(
    val score: Long,
    val challenges: List<ChallengeHistoryEntity>
)
