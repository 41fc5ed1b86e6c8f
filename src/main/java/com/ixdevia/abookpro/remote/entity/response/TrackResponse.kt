/*
 * Track response: id and name have null defaults, while time and url have none but may be null.
 */
package com.ixdevia.abookpro.remote.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "time") val time: Int?,
    @Json(name = "url") val url: String?,
)
