/*
 * Holds the bookmark list found under the JSON key success; the list itself is non-null.
 */
package com.ixdevia.abookpro.remote.entity.response.bookmarks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksResponse(
    @Json(name = "success")
    val bookmarks: List<BookmarkResponse>,
)
