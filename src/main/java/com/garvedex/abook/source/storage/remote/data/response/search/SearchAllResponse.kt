/*
 * Carries one search result as three lists: authors, readers and books, with authors and readers
 * sharing one person shape.
 */
package com.garvedex.abook.source.storage.remote.data.response.search

import com.google.gson.annotations.SerializedName

data class SearchAllResponse(
    @SerializedName("authors")
    val authors: List<SearchPersonResponse>,
    @SerializedName("readers")
    val readers: List<SearchPersonResponse>,
    @SerializedName("books")
    val books: List<SearchBookResponse>
)
