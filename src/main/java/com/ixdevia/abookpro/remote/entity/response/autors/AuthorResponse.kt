/*
 * Holds one author record parsed from JSON; every field is nullable and defaults to null when its
 * key is absent.
 */
package com.ixdevia.abookpro.remote.entity.response.autors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthorResponse(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "books_count")
    val booksCount: Int? = null
)
