/*
 * Gson model of one genre; isActive is written as an Int under "is_active".
 */
package com.garvedex.abook.source.storage.remote.data.request.genres

import com.google.gson.annotations.SerializedName

data class GenreRequest(
        val id: Long,
        val name: String,
        @SerializedName("is_active")
        val isActive: Int
)
