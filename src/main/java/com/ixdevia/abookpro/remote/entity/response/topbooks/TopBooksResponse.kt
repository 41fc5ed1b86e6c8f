/*
 * Wraps the optional top100 list of TopBookResponse entries, which is null when absent.
 */
package com.ixdevia.abookpro.remote.entity.response.topbooks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopBooksResponse(
    @Json(name = "top100") val top: List<TopBookResponse>? = null
)
