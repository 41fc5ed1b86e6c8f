/*
 * Holds a user's main profile data read from JSON by Moshi, which finds its adapter through the
 * generateAdapter flag. Each @Json name gives the JSON key for the property below it. Every
 * property is nullable, so a missing or null key leaves that value null instead of failing.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixdevia.abookpro.remote.entity.response.genres.GenreResponse

/**
 * Book counts are Int while ids, scores and other counts are Long; changing a type here must be
 * matched by the sub-adapter that ProfileMainInfoResponseJsonAdapter uses for that key.
 */
@JsonClass(generateAdapter = true)
data class ProfileMainInfoResponse(
        @Json(name = "user_id")
        val id: Long?,
        @Json(name = "email")
        val email: String?,
        @Json(name = "user_name")
        val userName: String?,
        @Json(name = "last_name")
        val lastName: String?,
        @Json(name = "avatar")
        val avatar: String?,
        @Json(name = "challenges_count")
        val challengesCount: Long?,
        @Json(name = "readed_books_count")
        val readingBookCount: Int?,
        @Json(name = "favorite_books_count")
        val favoriteBookCount: Int?,
        @Json(name = "loaded_books_count")
        val loadedBookCount: Int?,
        @Json(name = "genres")
        val genres: List<GenreResponse>?,
        @Json(name = "score")
        val score: Long?,
        @Json(name = "level")
        val level: String?,
        @Json(name = "status")
        val status: Long?,
        @Json(name = "facebook_id")
        val facebookId: Long?,
        @Json(name = "rating")
        val rating: Long?,
        @Json(name = "wins_count")
        val winsCount: Long?
)
