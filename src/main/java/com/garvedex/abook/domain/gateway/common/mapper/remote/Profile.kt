/*
 * Turns profile, statistics, new-challenge, opponent-report and challenge-state responses into
 * domain entities. Each mapper replaces null strings with empty strings and fills null numbers
 * through orDefault or orZero. The profile mapper reuses toGenre from the genre mappers for both
 * its genre list and its statistic list.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.remote.data.response.NewChallengeResponse
import com.garvedex.abook.source.storage.remote.data.response.OpponentReportResponse
import com.garvedex.abook.source.storage.remote.data.response.ProfileMainInfoResponse
import com.garvedex.abook.source.storage.remote.data.response.ProfileStatisticsInfoResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeStateResponse
import com.garvedex.core.gateway.orZero

/**
 * Both genres and statistic hold genre responses here, and a null list becomes an empty list
 * rather than null.
 */
fun ProfileMainInfoResponse.toEntity(): Profile {
    return Profile(
        id.orDefault(),
        email ?: "",
        userName ?: "",
        lastName ?: "",
        avatar ?: "",
        genres?.map { it.toGenre() }?.toList() ?: emptyList(),
        statistic?.map { it.toGenre() }?.toList() ?: emptyList(),
        score.orDefault(),
        level ?: "",
        status.orDefault(),
        facebookId.orDefault(),
        challengesCount.orDefault(),
        winsCount.orDefault(),
        rating.orDefault(),
        readingBookCount.orDefault(),
        favoriteBookCount.orDefault(),
        loadedBookCount.orDefault()
    )
}

fun NewChallengeResponse.toEntity(): NewChallengeEntity {
    return NewChallengeEntity(
        id.orDefault(),
        bookTitle ?: "",
        bookImage ?: "",
        endDate ?: "",
        status.orDefault()
    )
}

/**
 * Fields are passed positionally, so this order must line up with the OpponentReport constructor.
 */
fun OpponentReportResponse.toEntity(): OpponentReport {
    return OpponentReport(
        id.orDefault(),
        bookId.orDefault(),
        challengeId.orDefault(),
        userId.orDefault(),
        description ?: "",
        bookSummary ?: "",
        mainCharacters ?: "",
        interest ?: "",
        dislike ?: "",
        status.orDefault()
    )
}

/**
 * id is passed through without a default, while a null fullName becomes an empty string through
 * orEmpty.
 */
fun ProfileStatisticsInfoResponse.toEntity(): ProfileStatisticsEntity {
    return ProfileStatisticsEntity(
        id,
        fullName.orEmpty(),
        winCount.orZero()
    )
}

/**
 * Order is kept: the nth state entity comes from the nth response, each mapped by the single-item
 * mapper below.
 */
fun List<ChallengeStateResponse>.toEntity(): List<ChallengeStateEntity> {
    return map { it.toEntity() }
}

fun ChallengeStateResponse.toEntity(): ChallengeStateEntity {
    return ChallengeStateEntity(
        challengeId.orDefault(),
        challengeStatus.orDefault()
    )
}
