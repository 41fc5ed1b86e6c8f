/*
 * Holds a book id, page offset and limit, and a date sort string, each mapped by Moshi to a JSON
 * key of the same name.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsRequest(
    @field:Json(name = "bookId")
    val bookId: Long,
    @field:Json(name = "offset")
    val offset: Int,
    @field:Json(name = "limit")
    val limit: Int,
    @field:Json(name = "sortDate")
    val sortDate: String
)
