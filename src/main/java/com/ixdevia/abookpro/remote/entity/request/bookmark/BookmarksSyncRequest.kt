/*
 * Wraps a list of BookmarkRequest under the JSON key "bookmarks" for Moshi.
 */
package com.ixdevia.abookpro.remote.entity.request.bookmark

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksSyncRequest(
    @Json(name = "bookmarks") val bookmarks: List<BookmarkRequest>,
)
