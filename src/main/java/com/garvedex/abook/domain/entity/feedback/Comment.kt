/*
 * Immutable feedback entry holding a rating, author display details, string timestamps, and owner
 * and spoiler flags.
 */
package com.garvedex.abook.domain.entity.feedback

data class Comment(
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
