/*
 * Converts a CommentResponse with nullable fields into a Comment by replacing each missing field
 * with a default.
 */
package com.garvedex.abook.domain.use_case.mappers

import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.source.storage.remote.data.response.feedback.CommentResponse

/**
 * Missing ids become -1, texts empty strings and rating 0; isOwner and isSpoiler are true only
 * when the value equals 1, so null or 0 gives false.
 */
fun CommentResponse.toDomain() = Comment(
    id = this.id ?: -1,
    userId = this.userId ?: -1,
    message = this.message ?: "",
    rating = this.rating ?: 0f,
    avatar = this.avatar ?: "",
    fullName = this.fullName ?: "",
    createdAt = this.createdAt ?: "",
    updatedAt = this.updatedAt ?: "",
    isOwner = this.isOwner == 1,
    isSpoiler = this.isSpoiler?.toInt() == 1
)
