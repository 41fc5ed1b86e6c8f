/*
 * Gson sends this list of book ids under the JSON key "books_id".
 */
package com.garvedex.abook.source.storage.remote.data.request

import com.google.gson.annotations.SerializedName

data class BooksRequest(@SerializedName("books_id") val ids: List<Long>)
