/*
 * Batches BookmarkRequest items into one body under the "bookmarks" JSON key.
 */
package com.garvedex.abook.source.storage.remote.data.request.bookmark

import com.google.gson.annotations.SerializedName

data class BookmarksSyncRequest(
    @SerializedName("bookmarks")
    val bookmarks: List<BookmarkRequest>
)
