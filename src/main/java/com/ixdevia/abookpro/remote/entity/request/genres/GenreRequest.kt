/*
 * Genre entry with an id, a name and an integer is_active flag, keyed id, name and is_active.
 */
package com.ixdevia.abookpro.remote.entity.request.genres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenreRequest(
  @Json(name = "id") val id: Long,
  @Json(name = "name") val name: String,
  @Json(name = "is_active") val isActive: Int
)
