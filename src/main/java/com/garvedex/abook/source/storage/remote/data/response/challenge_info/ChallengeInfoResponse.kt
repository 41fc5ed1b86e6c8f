/*
 * Describes one challenge by nesting the opponent, the book, and separate report statuses for the
 * opponent and the participant. The snake_case JSON keys map to camelCase properties, and the end
 * date stays a raw String. Every field is nullable.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

import com.google.gson.annotations.SerializedName

data class ChallengeInfoResponse(
    val id: Long?,
    val opponent: OpponentResponse?,
    @SerializedName("opponent_report_status")
    val opponentReportStatus: OpponentReportStatusResponse?,
    @SerializedName("challenge_end_date")
    val challengeEndDate: String?,
    val book: BookResponse?,
    @SerializedName("participant_report_status")
    val participantReportStatus: ParticipantReportStatusResponse?
)
