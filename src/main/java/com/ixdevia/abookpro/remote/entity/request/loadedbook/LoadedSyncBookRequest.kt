/*
 * Request body carrying the ids of loaded books, serialized as JSON key loaded_book_ids.
 */
package com.ixdevia.abookpro.remote.entity.request.loadedbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadedSyncBookRequest(
    @Json(name = "loaded_book_ids")
    val bookId: List<@JvmSuppressWildcards Long>,
)
