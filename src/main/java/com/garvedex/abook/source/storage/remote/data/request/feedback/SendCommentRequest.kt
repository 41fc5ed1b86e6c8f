/*
 * Gson writes the book id, message text and Float rating under "book_id", "msg" and "rating".
 */
package com.garvedex.abook.source.storage.remote.data.request.feedback

import com.google.gson.annotations.SerializedName

data class SendCommentRequest(
    @SerializedName("book_id")
    val bookId: Long,
    @SerializedName("msg")
    val message: String,
    @SerializedName("rating")
    val rating: Float
)
