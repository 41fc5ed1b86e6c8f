/*
 * Comment request body holding a book id, message text and a float rating, keyed book_id, msg and
 * rating.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCommentRequest(
  @Json(name = "book_id") val bookId: Long,
  @Json(name = "msg") val message: String,
  @Json(name = "rating") val rating: Float
)
