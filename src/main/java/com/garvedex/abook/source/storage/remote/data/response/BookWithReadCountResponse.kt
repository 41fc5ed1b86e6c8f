/*
 * Pairs a BookResponse under the key book with the reading_now count. Both default to null.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class BookWithReadCountResponse(
    @SerializedName("reading_now")
    val readingNowCount: Int? = null,
    @SerializedName("book")
    val readingBook: BookResponse? = null
)
