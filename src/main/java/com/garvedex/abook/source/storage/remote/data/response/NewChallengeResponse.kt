/*
 * Without SerializedName, Gson expects JSON keys spelled exactly like these camelCase property
 * names.
 */
package com.garvedex.abook.source.storage.remote.data.response

data class NewChallengeResponse(
        val id: Long,
        val bookTitle: String,
        val bookImage: String,
        val endDate: String,
        val status: Int
)
