/*
 * Describes one book as read from JSON. Every field is nullable, so a missing or null key yields
 * null rather than an error. recommendedBooks nests the same type, so one book can carry further
 * books.
 */
package com.ixdevia.abookpro.remote.entity.response.books

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixdevia.abookpro.remote.entity.response.SerieResponse
import com.ixdevia.abookpro.remote.entity.response.TrackResponse
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.genres.GenreResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse

/**
 * This is a plain class, not a data class, so two instances with equal fields are still unequal
 * under ==. The rate_count and count_msg_reviews keys map to rateCount and reviewCount.
 */
@JsonClass(generateAdapter = true)
class BookResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "serie")
    val serie: SerieResponse?,
    @Json(name = "authors")
    val authors: List<AuthorResponse>?,
    @Json(name = "readers")
    val readers: List<ReaderResponse>?,
    @Json(name = "genres")
    val genres: List<GenreResponse>?,
    @Json(name = "rating")
    val rating: Int?,
    @Json(name = "tracks")
    val tracks: List<TrackResponse>?,
    @Json(name = "totalTime")
    val totalTime: Long?,
    @Json(name = "totalSize")
    val totalSize: Double?,
    @Json(name = "recommendedBooks")
    val recommendedBooks: List<BookResponse>?,
    @Json(name = "rate")
    val rate: Double?,
    @Json(name = "rate_count")
    val rateCount: Int?,
    @Json(name = "count_msg_reviews")
    val reviewCount: Int?,
    @Json(name = "progress")
    val progress: String?,
)
