/*
 * Holds a user's account, reading and challenge data as an immutable value, with derived string
 * properties that show a count of -1 as "0".
 */
package com.garvedex.abook.domain.entity

data class Profile(
    val id: Long,
    val email: String,
    val userName: String,
    val lastName: String,
    val avatar: String,
    val genres: List<Genre>,
    val statistic: List<Genre>,
    val score: Long,
    val level: String,
    val status: Long,
    val facebookId: Long,
    val challengesCount: Long,
    val winsCount: Long,
    val rating: Long?,
    val readingBookCount: Int,
    val favoriteBookCount: Int,
    val loadedBookCount: Int
) {

    /**
     * Joins first and last name with one space, so an empty lastName leaves a trailing space.
     */
    fun getFullName(): String {
        return "$userName $lastName"
    }

    /**
     * Only -1 maps to "0"; any other value prints as is, so 5 gives "5" and -2 gives "-2".
     */
    val readingCountAsString get() = if (readingBookCount == -1) "0" else "$readingBookCount"

    val favoriteCountAsString get() = if (favoriteBookCount == -1) "0" else "$favoriteBookCount"

    val loadedCountAsString get() = if (loadedBookCount == -1) "0" else "$loadedBookCount"

    val challengesCountAsString get() = if (challengesCount == -1L) "0" else "$challengesCount"

    val winsCountAsString get() = if (winsCount == -1L) "0" else "$winsCount"

    val ratingAsString get() = if (rating == -1L) "0" else "$rating"
}
