/*
 * Holds the opponent's report record, an id and a numeric status, each nullable.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpponentReportStatusResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "status") val status: Int?
)
