/*
 * Gson serializes this id list under the "favorite_ids" JSON key.
 */
package com.garvedex.abook.source.storage.remote.data.request.favorite_books

import com.google.gson.annotations.SerializedName

data class FavoriteSyncRequest(
    @SerializedName("favorite_ids")
    val idS: List<Long>
)
