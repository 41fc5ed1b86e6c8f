/*
 * Holds one bookmark parsed from JSON with eight nullable fields; the JSON key name is stored in
 * text.
 */
package com.ixdevia.abookpro.remote.entity.response.bookmarks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "book_id")
    val bookId: Long?,
    @Json(name = "name")
    val text: String?,
    @Json(name = "track_id")
    val trackId: Long?,
    @Json(name = "time")
    val time: Long?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "created_at")
    val createdAt: Long?,
    @Json(name = "updated_at")
    val updatedAt: Long?,
) {
    /**
     * Returns false only when type equals 1. A null type, or any other value, gives true.
     */
    fun notDefault(): Boolean {
        return type == null || type != 1
    }
}
