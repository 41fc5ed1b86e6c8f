/*
 * Request body listing book ids to delete, serialized under JSON key books_id.
 */
package com.ixdevia.abookpro.remote.entity.request.loadedbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteLoadedRequest(
    @Json(name = "books_id")
    val ids: List<@JvmSuppressWildcards Long>
)
