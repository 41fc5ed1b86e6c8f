/*
 * Immutable value pairing a user id and full name with a win count.
 */
package com.garvedex.abook.domain.entity

data class ProfileStatisticsEntity(
    val id: Long,
    val fullName: String,
    val winCount: Long
)
