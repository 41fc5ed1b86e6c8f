/*
 * Declares the challenge operations the rest of the app uses, each a suspend call whose outcome
 * comes wrapped in Result2 holding app entities instead of Retrofit responses.
 */
package com.ixdevia.abookpro.remote.source.challenges

import com.ixdevia.abookpro.entities.ChallengeHistoryEntity
import com.ixdevia.abookpro.entities.ChallengeStateEntity
import com.ixdevia.abookpro.entities.NewChallengeEntity
import com.ixdevia.abookpro.entities.challengeInfo.ChallengeInfoMainEntity
import result.Result2

/**
 * Remote source for challenges; [ChallengesRemoteSourceImpl] calls the ChallengeApi.
 */
interface ChallengeRemoteSource {
    suspend fun getChallengeInfo(): Result2<ChallengeInfoMainEntity>

    suspend fun getChallengeHistory(): Result2<List<ChallengeHistoryEntity>>

    suspend fun addNewChallenge(): Result2<NewChallengeEntity>

    suspend fun cancelChallenge(challengeId: Long): Result2<Unit>

    /**
     * Only an id is taken here, while the API's accept endpoint expects a ChallengeAcceptRequest
     * body, so an implementation has to build that request.
     */
    suspend fun acceptChallenge(challengeId: Long): Result2<Unit>

    suspend fun sendChallengeAppeal(challengeId: Long): Result2<Unit>

    suspend fun getChallengeState(): Result2<List<ChallengeStateEntity>>
}
