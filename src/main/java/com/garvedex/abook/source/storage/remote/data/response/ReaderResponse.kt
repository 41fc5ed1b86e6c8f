/*
 * One reader from a readers listing, with id, name and book count, each defaulting to null.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class ReaderResponse(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("books_count")
        val booksCount: Int? = null
)
