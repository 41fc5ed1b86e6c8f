/*
 * Exposes the challenge operations of ChallengeUseCase by passing each call straight to the
 * injected IChallengeGateway, with no checks, caching or changes in between. Results, nulls and
 * exceptions are whatever the gateway returns or throws, and each suspend method runs in the
 * caller's coroutine.
 */
package com.garvedex.abook.domain.use_case.interactor.challenge

import com.garvedex.abook.domain.entity.ChallengeListEntity
import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoMainEntity
import com.garvedex.abook.domain.use_case.gateway.IChallengeGateway

class ChallengeInteractor(
    private val challengeGateway: IChallengeGateway
) : ChallengeUseCase {

    /**
     * A null challengeId is passed on unchanged, and the interface makes null the default when the
     * argument is left out.
     */
    override suspend fun getChallengeInfo(challengeId: Long?): ChallengeInfoMainEntity? = challengeGateway.getChallengeInfo(challengeId)

    override suspend fun getChallengeHistoryAsync(): ChallengeListEntity? = challengeGateway.getChallengeHistoryAsync()

    override suspend fun cancelChallenge(challengeId: Long): Boolean = challengeGateway.cancelChallenge((challengeId))

    override suspend fun acceptChallenge(challengeId: Long): Boolean = challengeGateway.acceptChallenge(challengeId)

    override suspend fun appealChallenge(challengeId: Long): Boolean = challengeGateway.appealChallenge(challengeId)

    override suspend fun addNewChallenge(): NewChallengeEntity? = challengeGateway.addNewChallenge()

    override suspend fun getChallengeState(): List<ChallengeStateEntity>? = challengeGateway.getChallengeState()

    /**
     * Unlike getChallengeState, this result type is non-null, so the gateway must return a list
     * here.
     */
    override suspend fun getAllShowedChallenge(): List<ChallengeStateEntity> = challengeGateway.getAllShowedChallenge()

    override suspend fun insert(challenges: List<ChallengeStateEntity>) = challengeGateway.insert(challenges)
}
