/*
 * Wraps a required, non-null list of books under the books key.
 */
package com.ixdevia.abookpro.remote.entity.response.books

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BooksByIdResponse(
    @Json(name = "books")
    val books: List<BookResponse>
)
