/*
 * Pairs a score with the challenge history entries it goes with.
 */
package com.garvedex.abook.domain.entity

data class ChallengeListEntity(
    val score: Long,
    val challenges: List<ChallengeHistoryEntity>
)
