/*
 * Describes a book by its id, title and image string, each nullable so the JSON may omit any of
 * them.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "image")
    val image: String?
)
