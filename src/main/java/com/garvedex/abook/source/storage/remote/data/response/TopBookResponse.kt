/*
 * One top-list entry with id, title, a string rating, an image, a nested BookResponse list and a
 * books_count total, all defaulting to null.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class TopBookResponse(
        val id: Int? = null,
        val title: String? = null,
        val rating: String? = null,
        val image: String? = null,
        val books: List<BookResponse>? = null,
        @SerializedName("books_count")
        val booksCount: Int? = null)
