/*
 * Same fields as SendCommentRequest, except the id names an existing review and is sent as
 * "review_id".
 */
package com.garvedex.abook.source.storage.remote.data.request.feedback

import com.google.gson.annotations.SerializedName

data class UpdateCommentRequest(
    @SerializedName("review_id")
    val id: Long,
    @SerializedName("msg")
    val message: String,
    @SerializedName("rating")
    val rating: Float
)
