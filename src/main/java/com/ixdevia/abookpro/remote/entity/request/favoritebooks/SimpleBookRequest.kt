/*
 * Request body naming one book by its Long id, carried in JSON as "book_id".
 */
package com.ixdevia.abookpro.remote.entity.request.favoritebooks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBookRequest(
    @Json(name = "book_id")
    val id: Long
)
