/*
 * Holds one book's reading progress, read by Gson from the JSON keys book_id and progress.
 */
package com.garvedex.abook.source.storage.remote.data.response.reading_book

import com.google.gson.annotations.SerializedName

data class ReadingBook(
        @SerializedName("book_id")
        val id: Long,
        @SerializedName("progress")
        val progress: Float
)
