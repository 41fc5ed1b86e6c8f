/*
 * Describes one series entry, whose fields are all optional with null defaults, and its author
 * entries, where name has no default and so must be present and non-null when parsed.
 */
package com.ixdevia.abookpro.remote.entity.response.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSeriesResponse(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "authors")
    val authors: List<AuthorsResponse>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class AuthorsResponse(
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "name")
        val name: String,
    )
}
