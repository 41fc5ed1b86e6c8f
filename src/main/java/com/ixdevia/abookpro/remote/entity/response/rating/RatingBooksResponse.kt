/*
 * Holds one list of rated books, which may be absent, together with a required count.
 */
package com.ixdevia.abookpro.remote.entity.response.rating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingBooksResponse(
    @Json(name = "books") val books: List<RatingBookResponse>? = null,
    @Json(name = "count") val count: Int
)
