/*
 * Gson body holding a list of ids; an empty list serializes as [].
 */
package com.garvedex.abook.source.storage.remote.data.request.loaded_book

import com.google.gson.annotations.SerializedName

data class DeleteLoadedRequest(
        @SerializedName("ids")
        val ids: List<Long>
)
