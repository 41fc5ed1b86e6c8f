/*
 * Holds an optional total count and an optional list of books.
 */
package com.ixdevia.abookpro.remote.entity.response.books

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BooksResponse(
    @Json(name = "count")
    val count: Long?,
    @Json(name = "books")
    val books: List<BookResponse>?
)
