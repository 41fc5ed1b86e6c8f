/*
 * Series response with an id and a name, both nullable and defaulting to null when absent.
 */
package com.ixdevia.abookpro.remote.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SerieResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
)
