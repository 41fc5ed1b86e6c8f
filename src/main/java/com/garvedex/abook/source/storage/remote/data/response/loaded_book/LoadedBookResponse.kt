/*
 * Holds the ids of loaded books, read as strings from the loaded_book_ids JSON key.
 */
package com.garvedex.abook.source.storage.remote.data.response.loaded_book

import com.google.gson.annotations.SerializedName

data class LoadedBookResponse(
    @SerializedName("loaded_book_ids")
    val ids: List<String>
)
