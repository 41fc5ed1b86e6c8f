/*
 * Same shape as OpponentReportStatusEntity but a distinct type, used for the participant's report
 * status.
 */
package com.garvedex.abook.domain.entity.challengeInfo

data class ParticipantReportStatusEntity(
    val id: Long,
    val status: Int,
)
