/*
 * Describes one bookmark: book and track ids, a type, an optional progress value kept in percent,
 * a name and a time.
 */
package com.ixdevia.abookpro.remote.entity.request.bookmark

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkRequest(
    @Json(name = "book_id") val bookId: Long,
    @Json(name = "track_id") val trackId: Long,
    @Json(name = "type") val type: Int,
    @Json(name = "progress") val percent: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "time") val time: Long,
)
