/*
 * Converts challenge-related network responses into domain entities, and a report DTO into a
 * network request, as extension functions. Null response fields are filled through orDefault,
 * orZero or empty strings, so the entities get non-null values. The mappers call one another: the
 * main-info mapper passes its challenge to the challenge-info mapper, which in turn maps the
 * opponent, the book and both report statuses. Missing nested objects are handled two ways:
 * opponent and book fall back to placeholder entities with id -1, while challenge info and the
 * report statuses become null.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.ChallengeHistoryEntity
import com.garvedex.abook.domain.entity.ChallengeListEntity
import com.garvedex.abook.domain.entity.challengeInfo.BookEntity
import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoEntity
import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoMainEntity
import com.garvedex.abook.domain.entity.challengeInfo.OpponentEntity
import com.garvedex.abook.domain.entity.challengeInfo.OpponentReportStatusEntity
import com.garvedex.abook.domain.entity.challengeInfo.ParticipantReportStatusEntity
import com.garvedex.abook.domain.entity.dto.challenge.UserReportDTO
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.remote.data.request.report.UserReportRequest
import com.garvedex.abook.source.storage.remote.data.response.ChallengeHistoryResponse
import com.garvedex.abook.source.storage.remote.data.response.ChallengeListResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeInfoMainResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeInfoResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.OpponentReportStatusResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.OpponentResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ParticipantReportStatusResponse
import com.garvedex.core.gateway.orZero

/**
 * The nullable-receiver overload below maps challenge, so the result's challenge is null whenever
 * the response has none.
 */
fun ChallengeInfoMainResponse.toEntity(): ChallengeInfoMainEntity {
    return ChallengeInfoMainEntity(isWin.orZero(), challenge.toEntity())
}

fun ChallengeInfoResponse?.toEntity(): ChallengeInfoEntity? {
    return this?.let {
        ChallengeInfoEntity(
            id.orDefault(),
            opponent.toEntity(),
            opponentReportStatus.toEntity(),
            challengeEndDate ?: "",
            book.toEntity(),
            participantReportStatus.toEntity()
        )
    }
}

/**
 * Never returns null: a missing opponent yields OpponentEntity(-1, "", ""), so callers see id -1
 * with an empty name and avatar instead of null.
 */
fun OpponentResponse?.toEntity(): OpponentEntity {
    return this?.let {
        OpponentEntity(id.orDefault(), fullName ?: "", avatar ?: "")
    } ?: OpponentEntity(-1, "", "")
}

/**
 * Unlike the opponent and book mappers, a missing status gives null rather than a placeholder
 * entity.
 */
fun OpponentReportStatusResponse?.toEntity(): OpponentReportStatusEntity? {
    return this?.let {
        OpponentReportStatusEntity(id.orDefault(), status.orDefault())
    }
}

/**
 * Uses the same fallback as the opponent mapper: null becomes BookEntity(-1, "", "").
 */
fun BookResponse?.toEntity(): BookEntity {
    return this?.let {
        BookEntity(id.orDefault(), title ?: "", image ?: "")
    } ?: BookEntity(-1, "", "")
}

fun ParticipantReportStatusResponse?.toEntity(): ParticipantReportStatusEntity? {
    return this?.let {
        ParticipantReportStatusEntity(id.orDefault(), status.orDefault())
    }
}

/**
 * Passes the DTO's seven fields positionally, so this argument order must match the
 * UserReportRequest constructor.
 */
fun UserReportDTO.toRequest(): UserReportRequest {
    return UserReportRequest(
        bookId, challengeId,
        description, bookSummary, mainCharacters,
        interest, dislike
    )
}

fun ChallengeHistoryResponse.toEntity(): ChallengeHistoryEntity {
    return ChallengeHistoryEntity(
        id.orDefault(),
        opponentName ?: "",
        opponentImage ?: "",
        winCount.orZero(),
        startDate ?: "",
        endDate ?: "",
        bookTitle ?: "",
        bookImage ?: "",
        author ?: "",
        reader ?: "",
        genre ?: "",
        totalTime ?: "",
        status.orZero(),
        reportStatus.orZero()
    )
}

/**
 * A null challenge list becomes an empty list, and each element goes through its own toEntity
 * overload.
 */
fun ChallengeListResponse.toEntity(): ChallengeListEntity {
    return ChallengeListEntity(
        score.orDefault(),
        challenges?.map { it.toEntity() } ?: emptyList()
    )
}
