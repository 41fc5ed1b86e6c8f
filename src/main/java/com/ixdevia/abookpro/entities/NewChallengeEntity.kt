/*
 * Immutable challenge summary: book title and image, end date and integer status.
 */
package com.ixdevia.abookpro.entities

data class NewChallengeEntity(
    val id: Long,
    val bookTitle: String,
    val bookImage: String,
    val endDate: String,
    val status: Int
)
