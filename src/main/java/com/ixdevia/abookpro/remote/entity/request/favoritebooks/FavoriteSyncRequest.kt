/*
 * Request body holding a list of Long ids, sent under the JSON key "favorite_ids".
 */
package com.ixdevia.abookpro.remote.entity.request.favoritebooks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteSyncRequest(
    @Json(name = "favorite_ids")
    val idS: List<Long>
)
