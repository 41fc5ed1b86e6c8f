/*
 * Models one bookmark from the server's JSON, where the text arrives under the key "name", plus a
 * check on its type code.
 */
package com.garvedex.abook.source.storage.remote.data.response.bookmarks

import com.google.gson.annotations.SerializedName

data class BookmarkResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("book_id") val bookId: Long?,
    @SerializedName("name") val text: String?,
    @SerializedName("track_id") val trackId: Long?,
    @SerializedName("time") val time: Long?,
    @SerializedName("type") val type: Int?
) {
    /**
     * True unless type is exactly 1, so both null and 2 give true, while 1 gives false.
     */
    fun notDefault(): Boolean {
        return type == null || type != 1
    }
}
