/*
 * Pairs a user id with GenreRequest entries, serialized by Gson as "user_id" and "genres".
 */
package com.garvedex.abook.source.storage.remote.data.request.genres

import com.google.gson.annotations.SerializedName

data class GenresRequest(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("genres")
        val genres: List<GenreRequest>
)
