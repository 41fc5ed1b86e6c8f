/*
 * Carries one bookmark as Gson JSON; property names differ from the wire keys, so percent goes out
 * as "progress".
 */
package com.garvedex.abook.source.storage.remote.data.request.bookmark

import com.google.gson.annotations.SerializedName

data class BookmarkRequest(
    @SerializedName("book_id")
    val bookId: Long,
    @SerializedName("track_id")
    val trackId: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("progress")
    val percent: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("time")
    val time: Long
)
