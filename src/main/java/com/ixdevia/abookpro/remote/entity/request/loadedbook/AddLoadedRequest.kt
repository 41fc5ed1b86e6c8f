/*
 * Request body carrying one book id as JSON key book_id.
 */
package com.ixdevia.abookpro.remote.entity.request.loadedbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddLoadedRequest(
    @Json(name = "book_id")
    val bookId: Long,
)
