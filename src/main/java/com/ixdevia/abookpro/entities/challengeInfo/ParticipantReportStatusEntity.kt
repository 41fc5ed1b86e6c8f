/*
 * Immutable value pairing an id with an integer status.
 */
package com.ixdevia.abookpro.entities.challengeInfo

data class ParticipantReportStatusEntity (
    val id: Long,
    val status: Int,
)
