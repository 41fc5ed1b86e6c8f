/*
 * Request body that serializes book ids under the JSON key books_id.
 */
package com.ixdevia.abookpro.remote.entity.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BooksRequest(@Json(name = "books_id") val ids: List<Long>)
