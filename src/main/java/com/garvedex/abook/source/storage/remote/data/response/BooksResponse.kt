/*
 * Book list with a count. Either is null when its key is absent.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class BooksResponse(
    @SerializedName("count")
    val count: Long?,
    @SerializedName("books")
    val books: List<BookResponse>?
)
