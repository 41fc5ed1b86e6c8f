/*
 * Holds one genre entry from a JSON response; every property is nullable, so a key that is absent
 * or null leaves its property null.
 */
package com.ixdevia.abookpro.remote.entity.response.genres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenreResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "is_active") val isActive: Int?,
    @Json(name = "count") val count: Int?,
    @Json(name = "win_count") val vinCount: Int?,
)
