/*
 * Report status for the opponent, with the status kept as a raw Int code.
 */
package com.ixdevia.abookpro.entities.challengeInfo

data class OpponentReportStatusEntity (
    val id: Long,
    val status: Int
)
