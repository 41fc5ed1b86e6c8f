/*
 * Describes one genre from a JSON response; the vinCount property is filled from the win_count
 * key.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class GenreResponse(
        val id: Long?,
        val name: String?,
        val image: String?,
        @SerializedName("is_active") val isActive: Int?,
        val count: Int?,
        @SerializedName("win_count") val vinCount: Int?
)
