/*
 * Holds a reader list response: the count and the readers, both nullable and with no defaults.
 */
package com.ixdevia.abookpro.remote.entity.response.readers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReadersResponse(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "readers")
    val readers: List<ReaderResponse>?
)
