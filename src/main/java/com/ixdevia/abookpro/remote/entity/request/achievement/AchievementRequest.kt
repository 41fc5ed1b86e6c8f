/*
 * Holds an integer type id and an optional reason id for Moshi, with the reason id defaulting to
 * an empty string.
 */
package com.ixdevia.abookpro.remote.entity.request.achievement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementRequest(
    @Json(name = "type_id") val typeId: Int,
    @Json(name = "unic_reason_id") val unicReasonId: String? = "",
)
