/*
 * Response carrying loaded book ids as a required, non-null list of strings.
 */
package com.ixdevia.abookpro.remote.entity.response.loaded_book

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadedBookResponse(
    @Json(name = "loaded_book_ids") val ids: List<String>
)
