/*
 * Models a JSON object whose series key holds an array of series entries; the key is required and
 * may not be null.
 */
package com.ixdevia.abookpro.remote.entity.response.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookSeriesListResponse(
    @Json(name = "series")
    val series: List<BookSeriesResponse>,
)
