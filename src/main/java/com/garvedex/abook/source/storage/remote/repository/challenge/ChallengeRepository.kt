/*
 * Implements IChallengeRepository over ChallengeApi with two styles of call. Fetching and creating
 * go through execute and return a BaseResult, while cancel, accept and appeal await the API's
 * deferred response directly and reduce it to its isSuccessful flag. Those three bypass execute,
 * so anything await throws reaches the caller unchanged.
 */
package com.garvedex.abook.source.storage.remote.repository.challenge

import com.garvedex.abook.source.storage.remote.api.ChallengeApi
import com.ixdevia.abookpro.remote.entity.request.challenge.ChallengeAcceptRequest
import com.garvedex.abook.source.storage.remote.data.response.ChallengeListResponse
import com.garvedex.abook.source.storage.remote.data.response.NewChallengeResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeInfoMainResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_state.ChallengesStateResponse
import com.garvedex.core.remote.BaseRepository
import com.garvedex.core.remote.result.BaseResult

/**
 * execute comes from com.garvedex.core.remote.BaseRepository, not the common BaseRepository that
 * BookmarkRepositoryImpl extends.
 */
class ChallengeRepository(
        private val api: ChallengeApi
) : BaseRepository(), IChallengeRepository {
    /**
     * A null challengeId is handed to the API as it is; this class adds no default and no check.
     */
    override suspend fun getChallengeInfo(challengeId: Long?): BaseResult<ChallengeInfoMainResponse> {
        return execute {
            api.getChallengeInfoAsync(challengeId)
        }
    }

    override suspend fun getChallengeHistoryAsync(): BaseResult<ChallengeListResponse> {
        return execute {
            api.getChallengeHistoryAsync()
        }
    }

    /**
     * Returns true only when the awaited response reports success; the response body is discarded,
     * so any message the server sends is not available to the caller.
     */
    override suspend fun cancelChallenge(challengeId: Long): Boolean {
        return api.cancelChallengeAsync(challengeId).await().isSuccessful
    }

    override suspend fun acceptChallenge(request: ChallengeAcceptRequest): Boolean {
        return api.acceptChallengeAsync(request).await().isSuccessful
    }

    override suspend fun appealChallenge(challengeId: Long): Boolean {
        return api.sendChallengeAppealAsync(challengeId).await().isSuccessful
    }

    override suspend fun addNewChallenge(): BaseResult<NewChallengeResponse> =
            execute { api.addNewChallengeAsync() }

    override suspend fun getChallengeState(): BaseResult<ChallengesStateResponse> =
            execute { api.getChallengeStateAsync() }
}
