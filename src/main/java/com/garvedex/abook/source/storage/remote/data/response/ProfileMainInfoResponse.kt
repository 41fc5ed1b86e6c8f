/*
 * Gson-mapped body of a user's main profile: identity, book and challenge counts, two genre lists,
 * scoring, status and a linked Facebook id. Keys without @SerializedName match the property name,
 * and every property is nullable, so absent keys come through as null.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

data class ProfileMainInfoResponse(
    @SerializedName("user_id")
    val id: Long?,
    val email: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val avatar: String?,
    @SerializedName("challenges_count")
    val challengesCount: Long?,
    @SerializedName("readed_books_count")
    val readingBookCount: Int?,
    @SerializedName("favorite_books_count")
    val favoriteBookCount: Int?,
    @SerializedName("loaded_books_count")
    val loadedBookCount: Int?,
    val genres: List<GenreResponse>?,
    val statistic: List<GenreResponse>?,
    val score: Long?,
    val level: String?,
    val status: Long?,
    @SerializedName("facebook_id")
    val facebookId: Long?,
    val rating: Long?,
    @SerializedName("wins_count")
    val winsCount: Long?
)
