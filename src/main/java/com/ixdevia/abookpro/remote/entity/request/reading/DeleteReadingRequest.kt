/*
 * Describes the JSON request body that carries a single required book_id number.
 */
package com.ixdevia.abookpro.remote.entity.request.reading

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteReadingRequest(
    @Json(name = "book_id")
    val id: Long
)
