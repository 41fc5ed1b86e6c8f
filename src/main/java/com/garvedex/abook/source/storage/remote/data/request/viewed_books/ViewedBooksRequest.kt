/*
 * Request body listing viewed book ids, sent under the key viewed_books_id rather than ids.
 */
package com.garvedex.abook.source.storage.remote.data.request.viewed_books

import com.google.gson.annotations.SerializedName

data class ViewedBooksRequest(
    @SerializedName("viewed_books_id")
    val ids: List<Long>
)
