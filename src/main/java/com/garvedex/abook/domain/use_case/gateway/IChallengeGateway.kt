/*
 * Declares challenge operations. These include storing and clearing the list of showed challenge
 * states and reading challenge history, info and current state. They also cover accepting,
 * creating, cancelling and appealing a challenge. Reads return null instead of throwing.
 */
package com.garvedex.abook.domain.use_case.gateway

import com.garvedex.abook.domain.entity.ChallengeListEntity
import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoMainEntity

interface IChallengeGateway {

    /**
     * Works together with getAllShowedChallenge and clearLShowedChallenge as a stored list of
     * challenge states.
     */
    suspend fun insert(challenges: List<ChallengeStateEntity>)

    suspend fun getAllShowedChallenge(): List<ChallengeStateEntity>

    suspend fun clearLShowedChallenge()

    /**
     * Returns null when no history is available.
     */
    suspend fun getChallengeHistoryAsync(): ChallengeListEntity?

    suspend fun getChallengeInfo(challengeId: Long?): ChallengeInfoMainEntity?

    /**
     * The list is null when the request fails.
     */
    suspend fun getChallengeState(): List<ChallengeStateEntity>?

    suspend fun acceptChallenge(challengeId: Long): Boolean
    /**
     * Returns the created challenge, or null.
     */
    suspend fun addNewChallenge(): NewChallengeEntity?
    suspend fun cancelChallenge(challengeId: Long): Boolean
    /**
     * Accept, cancel and appeal report their outcome only as a Boolean, with no error detail.
     */
    suspend fun appealChallenge(challengeId: Long): Boolean
}
