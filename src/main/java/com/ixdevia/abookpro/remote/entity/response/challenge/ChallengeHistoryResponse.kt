/*
 * Holds one challenge record read from JSON, with snake_case keys mapped to camelCase properties.
 * Every property may be null except winCount, which ChallengeHistoryResponseJsonAdapter requires
 * before it builds an instance.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the class named ChallengeHistoryResponseJsonAdapter in
 * this package instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class ChallengeHistoryResponse(
    @Json(name = "id")val id: Long?,
    @Json(name = "opponent_name")val opponentName: String?,
    @Json(name = "opponent_image")val opponentImage: String?,
    @Json(name = "win_count")val winCount: Long,
    @Json(name = "start_date")val startDate: String?,
    @Json(name = "end_date")val endDate: String?,
    @Json(name = "book_title")val bookTitle: String?,
    @Json(name = "book_image")val bookImage: String?,
    @Json(name = "author")val author: String?,
    @Json(name = "reader")val reader: String?,
    @Json(name = "genre")val genre: String?,
    @Json(name = "total_time")val totalTime: String?,
    @Json(name = "status")val status: Int?,
    @Json(name = "report_status")val reportStatus: Int?,
)
