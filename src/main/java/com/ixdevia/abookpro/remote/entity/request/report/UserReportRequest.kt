/*
 * Describes a report tied to one book and one challenge, sent as a JSON object with snake_case
 * keys; every field is non-null, so each key must be present.
 */
package com.ixdevia.abookpro.remote.entity.request.report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReportRequest(
    @Json(name = "book_id") val bookId: Long,
    @Json(name = "challenge_id") val challengeId: Long,
    @Json(name = "description") val description: String,
    @Json(name = "book_summary") val bookSummary: String,
    @Json(name = "main_characters") val mainCharacters: String,
    @Json(name = "interest") val interest: String,
    @Json(name = "dislike") val dislike: String
)
