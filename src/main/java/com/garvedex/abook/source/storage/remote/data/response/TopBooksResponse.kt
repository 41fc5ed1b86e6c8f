/*
 * Top-lists body; Gson reads the TopBookResponse entries from the top100 key.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class TopBooksResponse(
        @SerializedName("top100")
        val top: List<TopBookResponse>? = null
)
