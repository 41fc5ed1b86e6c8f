/*
 * Gson model of one author with an id, name and book count.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so an absent JSON key leaves it null.
 */
class AuthorResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("books_count")
    val booksCount: Int? = null
)
