/*
 * Holds the participant's own report status as an id and an integer code.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

data class ParticipantReportStatusResponse(
    val id: Long?,
    val status: Int?
)
