/*
 * Request body for a user report on a book within a challenge. Multi-word properties are sent
 * under snake_case keys and the rest under their own names.
 */
package com.garvedex.abook.source.storage.remote.data.request.report

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, so the serialized body always carries all seven keys.
 */
data class UserReportRequest(
    @SerializedName("book_id")
    val bookId: Long,
    @SerializedName("challenge_id")
    val challengeId: Long,
    val description: String,
    @SerializedName("book_summary")
    val bookSummary: String,
    @SerializedName("main_characters")
    val mainCharacters: String,
    val interest: String,
    val dislike: String
)
