/*
 * Describes one top-list entry from JSON: id, title, rating and image, its nested books, and a
 * count that defaults to null when absent.
 */
package com.ixdevia.abookpro.remote.entity.response.topbooks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixdevia.abookpro.remote.entity.response.books.BookResponse

@JsonClass(generateAdapter = true)
class TopBookResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "rating") val rating: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "books") val books: List<BookResponse>?,
    @Json(name = "books_count") val booksCount: Int? = null
)
