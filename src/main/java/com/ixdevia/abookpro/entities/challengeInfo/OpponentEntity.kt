/*
 * Opponent's id, full name and avatar string for a challenge.
 */
package com.ixdevia.abookpro.entities.challengeInfo

data class OpponentEntity (
    val id: Long,
    val fullName: String,
    val avatar: String
)
