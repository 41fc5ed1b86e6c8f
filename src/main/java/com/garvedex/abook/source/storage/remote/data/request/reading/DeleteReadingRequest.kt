/*
 * Gson body whose id property is written under the key "book_id".
 */
package com.garvedex.abook.source.storage.remote.data.request.reading

import com.google.gson.annotations.SerializedName

data class DeleteReadingRequest(
        @SerializedName("book_id")
        val id: Long
)
