/*
 * Holds a favorite-book record as Moshi reads it, with snake_case JSON keys mapped to camelCase
 * properties. Every field is nullable, so a missing key still yields an object.
 */
package com.ixdevia.abookpro.remote.entity.response.favorite_books

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteBookResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "book_id")
    val bookId: Long?,
    @Json(name = "created_at")
    val createAt: String?,
    @Json(name = "user_id")
    val userId: Long?,
    @Json(name = "deleted")
    val deleted: Long?,
    @Json(name = "updated_at")
    val updateAt: String?,
)
