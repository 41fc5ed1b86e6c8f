/*
 * Immutable user profile with identity, score and book-count fields; id, score and facebookId
 * default to -1, counts to 0, and copy() makes changed versions.
 */
package com.ixdevia.abookpro.local.data.profile

data class ProfileEntity(
    val id: Long = -1,
    val email: String = "",
    val userName: String = "",
    val lastName: String = "",
    val avatar: String = "",
    val score: Long = -1L,
    val level: String = "",
    val status: Long = 0,
    val facebookId: Long = -1L,
    val challengesCount: Long = 0L,
    val winsCount: Long = 0L,
    val rating: Long = 0L,
    val readingBookCount: Int = 0,
    val favoriteBookCount: Int = 0,
    val loadedBookCount: Int = 0
)
