/*
 * Holds one challenge's details as read from JSON: its id, the opponent, both report statuses, the
 * end date kept as a raw string, and the book. Every field is nullable.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeInfoResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "opponent")
    val opponent: OpponentResponse?,
    @Json(name = "opponent_report_status")
    val opponentReportStatus: OpponentReportStatusResponse?,
    @Json(name = "challenge_end_date")
    val challengeEndDate: String?,
    @Json(name = "book")
    val book: BookResponse?,
    @Json(name = "participant_report_status")
    val participantReportStatus: ParticipantReportStatusResponse?
)
