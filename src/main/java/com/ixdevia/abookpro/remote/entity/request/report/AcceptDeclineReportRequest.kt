/*
 * Carries the single report id, sent as a JSON object with an "id" key.
 */
package com.ixdevia.abookpro.remote.entity.request.report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptDeclineReportRequest(
    @Json(name = "id") val id: Long
)
