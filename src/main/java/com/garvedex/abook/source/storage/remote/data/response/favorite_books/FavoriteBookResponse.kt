/*
 * Holds one favorite-book record as Gson reads it from snake_case JSON keys. It ties a book id to
 * a user id and carries create and update timestamps and a numeric deleted value.
 */
package com.garvedex.abook.source.storage.remote.data.response.favorite_books

import com.google.gson.annotations.SerializedName

data class FavoriteBookResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("book_id")
    val bookId: Long?,
    @SerializedName("create_at")
    val createAt: String?,
    @SerializedName("user_id")
    val userId: Long?,
    @SerializedName("deleted")
    val deleted: Long?,
    @SerializedName("update_at")
    val updateAt: String
)
