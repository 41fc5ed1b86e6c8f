/*
 * Holds one user's profile data, with computed getters that join the names and turn the three book
 * counts into display strings.
 */
package com.ixdevia.abookpro.entities

data class Profile(
    val id: Long,
    val email: String,
    val userName: String,
    val lastName: String,
    val avatar: String,
    val genres: List<Genre>,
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
     * Joined with a single space, so an empty lastName leaves a trailing space.
     */
    val fullName: String get() = "$userName $lastName"
    /**
     * Only -1 maps to "0"; any other value prints as is, so 5 gives "5" and -2 gives "-2".
     */
    val readingCountAsString: String get() = if (readingBookCount == -1) "0" else readingBookCount.toString()
    val favoriteCountAsString: String get() = if (favoriteBookCount == -1) "0" else favoriteBookCount.toString()
    val loadedCountAsString: String get() = if (loadedBookCount == -1) "0" else loadedBookCount.toString()
}
