/*
 * Holds a book's reading progress: its id, read from book_id, and a required float progress.
 */
package com.ixdevia.abookpro.remote.entity.response.reading_book

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingBook(
    @Json(name = "book_id")
    val id: Long,
    @Json(name = "progress")
    val progress: Float
)
