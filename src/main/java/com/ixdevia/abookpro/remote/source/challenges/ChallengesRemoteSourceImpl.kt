/*
 * Turns ChallengeApi calls into Result2-wrapped domain entities. Each method sends its api call
 * through callAndMap. The read methods then convert response objects into entities and fill
 * missing fields with -1, 0 or empty strings. The write methods drop the response through
 * mapToUnit. No state is kept apart from the api instance, so the methods can be called in any
 * order.
 */
package com.ixdevia.abookpro.remote.source.challenges

import com.ixdevia.abookpro.entities.ChallengeHistoryEntity
import com.ixdevia.abookpro.entities.ChallengeStateEntity
import com.ixdevia.abookpro.entities.NewChallengeEntity
import com.ixdevia.abookpro.entities.challengeInfo.BookEntity
import com.ixdevia.abookpro.entities.challengeInfo.ChallengeInfoEntity
import com.ixdevia.abookpro.entities.challengeInfo.ChallengeInfoMainEntity
import com.ixdevia.abookpro.entities.challengeInfo.OpponentEntity
import com.ixdevia.abookpro.entities.challengeInfo.OpponentReportStatusEntity
import com.ixdevia.abookpro.entities.challengeInfo.ParticipantReportStatusEntity
import com.ixdevia.abookpro.remote.entity.request.challenge.ChallengeAcceptRequest
import com.ixdevia.abookpro.remote.entity.response.challenge_info.ChallengeInfoMainResponse
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.mapToUnit
import com.garvedex.abook.transfer.extension.success
import mapper.toEntity
import result.Result2

class ChallengesRemoteSourceImpl(private val api: ChallengeApi) : ChallengeRemoteSource {
    /**
     * Unlike the methods below, this passes its mapper into the two-argument callAndMap, so the
     * private toEntity conversion runs inside callAndMap rather than in a local try block.
     */
    override suspend fun getChallengeInfo(): Result2<ChallengeInfoMainEntity> = callAndMap({
        api.getChallengeInfo()
    }) { it.toEntity() }

    override suspend fun getChallengeHistory(): Result2<List<ChallengeHistoryEntity>> {
        val callResult = callAndMap { api.getChallengesList() }
        // An Error is rebuilt with the same code and error because the result type changes from
        // the response to List<ChallengeHistoryEntity>.
        return when (callResult) {
            is Result2.Success -> try {
                // A null challenges list becomes an empty list, so callers get Success with no
                // items rather than an error.
                Result2.success(
                    callResult.data.challenges
                        ?.map { it.toEntity() }
                        ?: emptyList()
                )
            } catch (e: Exception) {
                // Any exception thrown while mapping a successful response becomes a failure
                // result instead of escaping the suspend call.
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(callResult.code, callResult.error)
        }
    }

    override suspend fun addNewChallenge(): Result2<NewChallengeEntity> {
        val callResult = callAndMap { api.createChallenge() }
        return when (callResult) {
            is Result2.Success -> try {
                val response = callResult.data
                // The constructor arguments are passed by position, so their order must follow
                // NewChallengeEntity's parameter order of id, title, image, end date and status.
                Result2.success(
                    NewChallengeEntity(
                        response.id,
                        response.bookTitle,
                        response.bookImage,
                        response.endDate,
                        response.status
                    )
                )
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(callResult.code, callResult.error)
        }
    }

    /**
     * mapToUnit keeps only success or error; cancel, accept and appeal return no data to callers.
     */
    override suspend fun cancelChallenge(challengeId: Long): Result2<Unit> =
        callAndMap { api.cancelChallenge(challengeId) }.mapToUnit()

    override suspend fun acceptChallenge(challengeId: Long): Result2<Unit> = callAndMap {
        api.acceptChallenge(ChallengeAcceptRequest(challengeId))
    }.mapToUnit()

    override suspend fun sendChallengeAppeal(challengeId: Long): Result2<Unit> = callAndMap {
        api.appealChallenge(challengeId)
    }.mapToUnit()

    override suspend fun getChallengeState(): Result2<List<ChallengeStateEntity>> {
        val callResult = callAndMap { api.getChallengesState() }
        return when (callResult) {
            is Result2.Success -> try {
                Result2.success(
                    callResult.data.challengesState.map { dto ->
                        ChallengeStateEntity(
                            challengeId = dto.challengeId ?: -1,
                            challengeState = dto.challengeStatus ?: -1
                        )
                    }
                )
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(callResult.code, callResult.error)
        }
    }

    /**
     * A null isWin becomes 0 and a null challenge stays null. A null opponent becomes a
     * placeholder with id -1 and empty name and avatar. Null report statuses stay null instead of
     * getting placeholders.
     */
    private fun ChallengeInfoMainResponse.toEntity() = ChallengeInfoMainEntity(
        isWin = isWin ?: 0,
        challenge = challenge?.let { challengeInfo ->
            ChallengeInfoEntity(
                challengeId = challengeInfo.id ?: -1,
                opponent = challengeInfo.opponent?.let {
                    OpponentEntity(
                        id = it.id ?: -1,
                        fullName = it.fullName.orEmpty(),
                        avatar = it.avatar.orEmpty()
                    )

                } ?: OpponentEntity(id = -1, fullName = "", avatar = ""),
                opponentReportStatus =  challengeInfo.opponentReportStatus?.let {
                    OpponentReportStatusEntity(
                        id = it.id ?: -1,
                        status = it.status ?: -1
                    )
                },
                challengeEndDate = challengeInfo.challengeEndDate.orEmpty(),
                book = challengeInfo.book.let {
                    BookEntity(
                        id = it?.id ?: -1,
                        title = it?.title.orEmpty(),
                        image = it?.image.orEmpty()
                    )
                },
                participantReportStatus =  challengeInfo.participantReportStatus?.let {
                    ParticipantReportStatusEntity(
                        id = it.id ?: -1,
                        status = it.status ?: -1
                    )
                }
            )
        }
    )
}
