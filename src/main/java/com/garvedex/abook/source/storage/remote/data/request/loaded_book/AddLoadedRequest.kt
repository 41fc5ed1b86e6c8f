/*
 * Gson body that carries a single book id under the key "book_id".
 */
package com.garvedex.abook.source.storage.remote.data.request.loaded_book

import com.google.gson.annotations.SerializedName

data class AddLoadedRequest(
        @SerializedName("book_id")
        val bookId: Long
)
