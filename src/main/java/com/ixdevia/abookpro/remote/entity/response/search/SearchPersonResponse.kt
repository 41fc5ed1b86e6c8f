package com.ixdevia.abookpro.remote.entity.response.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents basic information on a person (author or reader) returned by search.
 * @property id is the person's id
 * @property name is the person's name
 * @property booksCount is the person's count of books
 * @property url is the person's url, if any
 */
@JsonClass(generateAdapter = true)
data class SearchPersonResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "countBooks")
    val booksCount: String,
    @Json(name = "url")
    val url: String?,
)
