/*
 * Holds one book with its rating as read from JSON: id, title, total time, image, authors,
 * readers, the current rating and an optional previous rating.
 */
package com.ixdevia.abookpro.remote.entity.response.rating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse

/**
 * The JSON key rating fills newRating and old_rating fills oldRating, and oldRating is the only
 * property allowed to be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RatingBookResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "totalTime") val totalTime: Long,
    @Json(name = "image") val image: String,
    @Json(name = "authors") val authors: List<AuthorResponse>,
    @Json(name = "readers") val readers: List<ReaderResponse>,
    @Json(name = "rating") val newRating: Int,
    @Json(name = "old_rating") val oldRating: Int?
)
