/*
 * Wraps the list of bookmark entries, which the JSON sends under the key "success".
 */
package com.garvedex.abook.source.storage.remote.data.response.bookmarks

import com.google.gson.annotations.SerializedName

data class BookmarksResponse(
    @SerializedName("success") val bookmarks: List<BookmarkResponse>
)
