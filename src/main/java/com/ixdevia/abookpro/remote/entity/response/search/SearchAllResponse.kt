/*
 * Models a search result as three required lists of authors, readers and books, each under the
 * JSON key of its own name.
 */
package com.ixdevia.abookpro.remote.entity.response.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAllResponse (
    @Json(name = "authors") val authors: List<SearchPersonResponse>,
    @Json(name = "readers") val readers: List<SearchPersonResponse>,
    @Json(name = "books") val books: List<SearchBookResponse>
)
