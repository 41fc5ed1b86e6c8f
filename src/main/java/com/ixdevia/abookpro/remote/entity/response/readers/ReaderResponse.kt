/*
 * Holds one reader from JSON: its id, name and book count, each nullable and defaulting to null
 * when absent.
 */
package com.ixdevia.abookpro.remote.entity.response.readers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReaderResponse(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "books_count")
    val booksCount: Int? = null
)
