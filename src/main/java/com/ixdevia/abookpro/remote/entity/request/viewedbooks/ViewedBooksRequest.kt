/*
 * Request body that sends a list of book ids under the JSON key viewed_books_id.
 */
package com.ixdevia.abookpro.remote.entity.request.viewedbooks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewedBooksRequest(
    @Json(name = "viewed_books_id") val ids: List<Long>,
)
