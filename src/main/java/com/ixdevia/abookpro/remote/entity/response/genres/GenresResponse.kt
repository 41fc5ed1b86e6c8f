/*
 * Top-level genres payload: an optional count and an optional list of GenreResponse entries.
 */
package com.ixdevia.abookpro.remote.entity.response.genres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenresResponse(
    @Json(name = "count") val count: Int?,
    @Json(name = "genres") val genres: List<GenreResponse>?,
)
