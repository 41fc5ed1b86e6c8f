/*
 * Connects the challenge use cases to a remote challenge repository and a local store of
 * challenges already shown. Remote reads convert a successful response into a domain entity and
 * return null otherwise. Cancel, accept and appeal pass the remote Boolean straight through.
 * Showed challenges are read, inserted and cleared only in the local store, with mappers
 * converting between local and domain forms. The class holds no state besides its two
 * repositories.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.ChallengeListEntity
import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoMainEntity
import com.garvedex.abook.domain.gateway.common.mapper.local.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.domain.use_case.gateway.IChallengeGateway
import com.ixdevia.abookpro.remote.entity.request.challenge.ChallengeAcceptRequest
import com.garvedex.abook.source.storage.remote.data.response.ChallengeListResponse
import com.garvedex.abook.source.storage.remote.data.response.NewChallengeResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeInfoMainResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_state.ChallengesStateResponse
import com.garvedex.abook.source.storage.remote.repository.challenge.IChallengeRepository
import com.garvedex.abook.source.storage.local.repository.challenge.IChallengeRepository as IChallengeLocalRepository
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult

class ChallengeGateway(
    private val remote: IChallengeRepository,
    private val local: IChallengeLocalRepository
) : IChallengeGateway {

    override suspend fun getChallengeInfo(challengeId: Long?): ChallengeInfoMainEntity? {
        // The safe call means a null from getDataIfSuccess gives null instead of a mapped entity.
        return remote.getChallengeInfo(challengeId).getDataIfSuccess<ChallengeInfoMainResponse>()?.toEntity()
    }

    override suspend fun getChallengeHistoryAsync(): ChallengeListEntity? {
        return remote.getChallengeHistoryAsync().getDataIfSuccess<ChallengeListResponse>()?.toEntity()
    }

    override suspend fun cancelChallenge(challengeId: Long): Boolean {
        return remote.cancelChallenge(challengeId)
    }

    override suspend fun acceptChallenge(challengeId: Long): Boolean {
        // Accept is the only mutation that wraps the id in a request object; cancel and appeal
        // send the raw id.
        return remote.acceptChallenge(ChallengeAcceptRequest(challengeId))
    }

    override suspend fun appealChallenge(challengeId: Long): Boolean {
        return remote.appealChallenge(challengeId)
    }

    override suspend fun addNewChallenge(): NewChallengeEntity? {
        // Any result that is not a SuccessResult, whatever its kind, becomes null; on success the
        // data is cast to NewChallengeResponse before mapping.
        return when(val res = remote.addNewChallenge()) {
            is SuccessResult<*> -> (res.data as NewChallengeResponse).toEntity()
            else -> null
        }
    }

    override suspend fun getChallengeState(): List<ChallengeStateEntity>? {
        // Only the challengesState list from the response is mapped; its other fields are dropped.
        return when(val res = remote.getChallengeState()) {
            is SuccessResult<*> -> (res.data as ChallengesStateResponse).challengesState.toEntity()
            else -> null
        }
    }

    override suspend fun getAllShowedChallenge(): List<ChallengeStateEntity> {
        // Reads only the local store, with no network call, and always returns a list rather than
        // null.
        return local.getAllShowedChallenge().toEntity()
    }

    override suspend fun insert(challenges: List<ChallengeStateEntity>) {
        // Domain entities are converted to the local form before they are stored.
        local.insert(challenges.toLocal())
    }

    override suspend fun clearLShowedChallenge() {
        // Empties the local showed-challenge store that getAllShowedChallenge reads and insert
        // fills.
        local.clearLShowedChallenge()
    }
}
