/*
 * Request pairing a user id with a list of genres, keyed user_id and genres.
 */
package com.ixdevia.abookpro.remote.entity.request.genres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenresRequest(
  @Json(name = "user_id") val userId: Long,
  @Json(name = "genres") val genres: List<GenreRequest>
)
