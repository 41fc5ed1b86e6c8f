/*
 * Pairs an id with an integer status, used as the challenge's opponent report status.
 */
package com.garvedex.abook.domain.entity.challengeInfo

data class OpponentReportStatusEntity(
    val id: Long,
    val status: Int,
)
