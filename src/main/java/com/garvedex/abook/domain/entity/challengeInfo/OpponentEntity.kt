/*
 * Immutable value holding an opponent's numeric id, full name and avatar string.
 */
package com.garvedex.abook.domain.entity.challengeInfo

data class OpponentEntity(
    val id: Long,
    val fullName: String,
    val avatar: String
)
