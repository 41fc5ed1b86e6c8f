/*
 * Wraps a readers listing: a count alongside a list of ReaderResponse entries, both nullable.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class ReadersResponse(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("readers")
        val readers: List<ReaderResponse>?
)
