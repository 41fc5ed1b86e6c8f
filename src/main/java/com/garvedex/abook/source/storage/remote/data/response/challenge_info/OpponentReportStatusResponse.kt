/*
 * Holds the opponent's report status as an id and an integer code.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

data class OpponentReportStatusResponse(
    val id: Long?,
    val status: Int?
)
