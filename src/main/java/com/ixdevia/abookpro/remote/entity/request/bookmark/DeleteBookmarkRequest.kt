/*
 * Holds a single Long id, serialized by Moshi under the JSON key "id".
 */
package com.ixdevia.abookpro.remote.entity.request.bookmark

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteBookmarkRequest(
    @Json(name = "id") val id: Long,
)
