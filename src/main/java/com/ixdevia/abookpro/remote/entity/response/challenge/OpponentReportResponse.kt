/*
 * Holds an opponent's report as the server sends it, using snake_case keys. Each property is
 * nullable, so a missing or null key leaves that property null.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.Json

data class OpponentReportResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "book_id") val bookId: Long?,
    @Json(name = "challenge_id") val challengeId: Long?,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "description") val description: String?,
    @Json(name = "book_summary") val bookSummary: String?,
    @Json(name = "main_characters") val mainCharacters: String?,
    @Json(name = "interest") val interest: String?,
    @Json(name = "dislike") val dislike: String?,
    @Json(name = "status") val status: Int?
)
