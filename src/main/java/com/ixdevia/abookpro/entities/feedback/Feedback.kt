/*
 * Immutable record of one feedback entry: message, rating, author display data, timestamps, and
 * owner and spoiler flags.
 */
package com.ixdevia.abookpro.entities.feedback

data class Feedback(
    val id: Long,
    val userId: Long,
    val message: String,
    val rating: Float,
    val avatar: String,
    val fullName: String,
    val createdAt: String,
    val updatedAt: String,
    val isOwner: Boolean,
    val isSpoiler: Boolean
)
