/*
 * Holds a user's statistics entry decoded by Moshi; user_id must be present and non-null, while
 * full_name and win_count may be missing.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileStatisticsInfoResponse(
        @Json(name = "user_id")
        val id: Long,
        @Json(name = "full_name")
        val fullName: String?,
        @Json(name = "win_count")
        val winCount: Long?
)
