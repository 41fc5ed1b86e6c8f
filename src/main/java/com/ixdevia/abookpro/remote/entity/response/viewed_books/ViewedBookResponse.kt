/*
 * Holds one viewed book's id, read from the JSON key book_id, which may be missing or null.
 */
package com.ixdevia.abookpro.remote.entity.response.viewed_books

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewedBookResponse(
    @Json(name = "book_id")
    val id: Long?
)
