/*
 * Describes a person in search results; booksCount comes from the JSON key countBooks, and it and
 * url may be null.
 */
package com.garvedex.abook.source.storage.remote.data.response.search

import com.google.gson.annotations.SerializedName

data class SearchPersonResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("countBooks")
    val booksCount: Int?,
    @SerializedName("url")
    val url: String?
)
