/*
 * Declares the challenge operations offered to callers: reading info, history and state, acting on
 * one challenge by id, creating a challenge, and storing state entities.
 */
package com.garvedex.abook.domain.use_case.interactor.challenge

import com.garvedex.abook.domain.entity.ChallengeListEntity
import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoMainEntity

interface ChallengeUseCase {
    /**
     * Callers may leave out challengeId, in which case it arrives as null, and the implementation
     * decides what null means.
     */
    suspend fun getChallengeInfo(challengeId: Long? = null): ChallengeInfoMainEntity?

    suspend fun getChallengeHistoryAsync(): ChallengeListEntity?

    suspend fun cancelChallenge(challengeId: Long): Boolean

    suspend fun acceptChallenge(challengeId: Long): Boolean

    suspend fun appealChallenge(challengeId: Long): Boolean

    suspend fun addNewChallenge(): NewChallengeEntity?

    suspend fun getChallengeState() : List<ChallengeStateEntity>?

    suspend fun getAllShowedChallenge() : List<ChallengeStateEntity>

    suspend fun insert(challenges : List<ChallengeStateEntity>)

}
