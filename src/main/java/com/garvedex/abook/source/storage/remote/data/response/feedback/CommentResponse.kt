/*
 * Carries one user comment as Gson reads it from JSON: the message, rating, author name and
 * avatar, timestamps, and owner and spoiler markers. Each @SerializedName maps a server key onto a
 * Kotlin name, such as msg to message.
 */
package com.garvedex.abook.source.storage.remote.data.response.feedback

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null for any key the server leaves out.
 */
data class CommentResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("user_id")
    val userId: Long?,
    @SerializedName("msg")
    val message: String?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("is_owner")
    val isOwner: Int?,
    @SerializedName("is_spoiler")
    val isSpoiler: String?
)
