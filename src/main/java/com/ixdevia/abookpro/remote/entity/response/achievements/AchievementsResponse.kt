/*
 * Wraps the list of achievements found under the achievements key. Moshi reads it through
 * AchievementsResponseJsonAdapter, and the list is required and non-null.
 */
package com.ixdevia.abookpro.remote.entity.response.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementsResponse(
    @Json(name = "achievements") val achievements: List<AchievementResponse>,
)
