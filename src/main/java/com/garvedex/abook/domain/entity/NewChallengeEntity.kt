/*
 * Immutable summary of one challenge: its book, end date and status.
 */
package com.garvedex.abook.domain.entity

data class NewChallengeEntity(
    val id: Long,
    val bookTitle: String,
    val bookImage: String,
    val endDate: String,
    val status: Int
)
