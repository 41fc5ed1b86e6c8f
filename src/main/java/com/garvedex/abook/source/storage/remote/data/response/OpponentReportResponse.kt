/*
 * Carries a report linked to a book, a challenge and a user, with text fields for description,
 * summary, main characters, interest and dislike.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing or null keys arrive as null.
 */
data class OpponentReportResponse(
        val id: Long?,
        @SerializedName("book_id") val bookId: Long?,
        @SerializedName("challenge_id") val challengeId: Long?,
        @SerializedName("user_id") val userId: Long?,
        val description: String?,
        @SerializedName("book_summary") val bookSummary: String?,
        @SerializedName("main_characters") val mainCharacters: String?,
        val interest: String?,
        val dislike: String?,
        val status: Int?
)
