/*
 * Wraps a count and a list of authors; both come from the JSON keys count and authors and may be
 * null.
 */
package com.ixdevia.abookpro.remote.entity.response.autors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthorsResponse(
    @Json(name = "count")
    val count: Long?,
    @Json(name = "authors")
    val authors: List<AuthorResponse>?
)
