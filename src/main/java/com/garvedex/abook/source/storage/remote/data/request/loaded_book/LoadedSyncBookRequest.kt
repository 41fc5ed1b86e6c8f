/*
 * Gson body whose bookId property holds a list, written under the key "loaded_book_ids".
 */
package com.garvedex.abook.source.storage.remote.data.request.loaded_book

import com.google.gson.annotations.SerializedName

data class LoadedSyncBookRequest(
        @SerializedName("loaded_book_ids")
        val bookId: List<Long>
)
