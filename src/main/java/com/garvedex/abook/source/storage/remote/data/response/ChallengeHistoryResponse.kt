/*
 * Holds one challenge record as Gson reads it from a JSON response, with snake_case keys mapped to
 * properties through SerializedName.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property except winCount is nullable, so absent or null JSON values reach callers as null
 * and need checks.
 */
data class ChallengeHistoryResponse(
    val id: Long?,
    @SerializedName("opponent_name") val opponentName: String?,
    @SerializedName("opponent_image") val opponentImage: String?,
    @SerializedName("win_count") val winCount: Long,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("book_title") val bookTitle: String?,
    @SerializedName("book_image") val bookImage: String?,
    val author: String?,
    val reader: String?,
    val genre: String?,
    @SerializedName("total_time") val totalTime: String?,
    val status: Int?,
    @SerializedName("report_status") val reportStatus: Int?
)
