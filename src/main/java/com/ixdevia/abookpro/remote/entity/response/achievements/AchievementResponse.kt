/*
 * Holds one achievement's fields decoded from a JSON object. Each property is bound to a
 * snake_case key by @Json, and @JsonClass(generateAdapter = true) makes Moshi use
 * AchievementResponseJsonAdapter instead of reflection to read and write it.
 */
package com.ixdevia.abookpro.remote.entity.response.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so decoding fails unless each key is present with
 * a non-null value.
 */
@JsonClass(generateAdapter = true)
data class AchievementResponse(
    @Json(name = "type_id") val typeId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "total_units_count") val totalUnitsCount: Map<String, Int>,
    @Json(name = "level_updated") val levelUpdated: Int,
    @Json(name = "current_unit_count") val currentUnitCount: Int,
    @Json(name = "current_level") val currentLevel: Int,
    @Json(name = "max_level") val maxLevel: Int,
    @Json(name = "percent") val percent: Float,
    @Json(name = "image") val imageUrl: String,
    @Json(name = "image_small") val imageSmallUrl: String,
)
