/*
 * Reading-list body whose books array arrives under the capitalised JSON key Books.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class ReadingBooksListResponse(
    @SerializedName("Books")
    val books: List<BookWithReadCountResponse>? = null)
