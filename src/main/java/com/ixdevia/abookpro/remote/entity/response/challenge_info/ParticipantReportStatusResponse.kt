/*
 * Holds a participant's nullable id and integer status, read from the JSON keys "id" and "status".
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantReportStatusResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "status")
    val status: Int?
)
