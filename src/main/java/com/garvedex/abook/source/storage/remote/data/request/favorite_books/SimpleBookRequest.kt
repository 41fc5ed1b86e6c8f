/*
 * Body with one book id, which Gson writes under the key "book_id".
 */
package com.garvedex.abook.source.storage.remote.data.request.favorite_books

import com.google.gson.annotations.SerializedName

data class SimpleBookRequest (@SerializedName("book_id") val id: Long)
