/*
 * Declares the challenge operations the remote layer offers: queries and creation return a
 * BaseResult carrying the response, while cancel, accept and appeal only report success as a
 * Boolean.
 */
package com.garvedex.abook.source.storage.remote.repository.challenge

import com.ixdevia.abookpro.remote.entity.request.challenge.ChallengeAcceptRequest
import com.garvedex.abook.source.storage.remote.data.response.ChallengeListResponse
import com.garvedex.abook.source.storage.remote.data.response.NewChallengeResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeInfoMainResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_state.ChallengesStateResponse
import com.garvedex.core.remote.result.BaseResult

interface IChallengeRepository {

    /**
     * challengeId is nullable, so callers may ask for info without naming a challenge; what comes
     * back in that case is up to the API.
     */
    suspend fun getChallengeInfo(challengeId: Long?): BaseResult<ChallengeInfoMainResponse>

    suspend fun getChallengeHistoryAsync(): BaseResult<ChallengeListResponse>

    suspend fun cancelChallenge(challengeId: Long): Boolean

    suspend fun acceptChallenge(request: ChallengeAcceptRequest): Boolean

    suspend fun appealChallenge(challengeId: Long): Boolean

    suspend fun addNewChallenge(): BaseResult<NewChallengeResponse>

    suspend fun getChallengeState(): BaseResult<ChallengesStateResponse>
}
