/*
 * Gson model of a full book that nests series, authors, readers, genres and tracks as their own
 * response types. Most keys match the property names. The keys rate_count and count_msg_reviews
 * map to rateCount and reviewCount, and totalTime and totalSize keep camelCase keys.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

/**
 * progress is the only property without a default, so Kotlin generates no no-arg constructor for
 * this class.
 */
class BookResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("serie")
    val serie: SerieResponse? = null,
    @SerializedName("authors")
    val authors: List<AuthorResponse>? = null,
    @SerializedName("readers")
    val readers: List<ReaderResponse>? = null,
    @SerializedName("genres")
    val genres: List<GenreResponse>? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("tracks")
    val tracks: List<TrackResponse>? = null,
    @SerializedName("totalTime")
    val totalTime: Long? = null,
    @SerializedName("totalSize")
    val totalSize: Double? = null,
    @SerializedName("rate")
    val rate: Double? = null,
    @SerializedName("rate_count")
    val rateCount: Int? = null,
    @SerializedName("count_msg_reviews")
    val reviewCount: Int? = null,
    @SerializedName("progress")
    val progress: String?
)
