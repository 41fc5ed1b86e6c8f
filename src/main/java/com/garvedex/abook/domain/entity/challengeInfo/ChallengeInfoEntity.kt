/*
 * Groups one challenge's id, opponent, book, end date string and both report statuses; either
 * status may be null.
 */
package com.garvedex.abook.domain.entity.challengeInfo

data class ChallengeInfoEntity (
    val challengeId: Long,
    val opponent: OpponentEntity,
    val opponentReportStatus: OpponentReportStatusEntity?,
    val challengeEndDate: String,
    val book: BookEntity,
    val participantReportStatus: ParticipantReportStatusEntity?
)
