/*
 * Gson maps each viewed-book JSON object's "book_id" key into id, which stays null when the key is
 * absent.
 */
package com.garvedex.abook.source.storage.remote.data.response.viewed_books

import com.google.gson.annotations.SerializedName

data class ViewedBookResponse(
    @SerializedName("book_id")
    val id: Long?
)
