/*
 * Models one book in search results, with a required id, total time, image and title, plus nested
 * author and reader lists that reuse SearchPersonResponse.
 */
package com.ixdevia.abookpro.remote.entity.response.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBookResponse (
    @Json(name = "id") val id: Long,
    @Json(name = "totalTime") val totalTime: Long,
    @Json(name = "image") val image: String,
    @Json(name = "title") val title: String,
    @Json(name = "authors") val authors: List<SearchPersonResponse>,
    @Json(name = "readers") val readers: List<SearchPersonResponse>
)
