/*
 * Data class wrapping the list read from the books key.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

data class BooksByIdResponse(
    @SerializedName("books")
    val books: List<BookResponse>
)
