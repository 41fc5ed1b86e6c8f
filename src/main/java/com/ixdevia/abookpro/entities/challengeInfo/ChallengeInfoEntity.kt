/*
 * Describes one challenge; the end date stays a raw string and both report statuses may be null.
 */
package com.ixdevia.abookpro.entities.challengeInfo

data class ChallengeInfoEntity (
    val challengeId: Long,
    val opponent: OpponentEntity,
    val opponentReportStatus: OpponentReportStatusEntity?,
    val challengeEndDate: String,
    val book: BookEntity,
    val participantReportStatus: ParticipantReportStatusEntity?
)
