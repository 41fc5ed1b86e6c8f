/*
 * Identifies the opponent by id, name and avatar, and the name comes from the JSON key
 * "full_name".
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

import com.google.gson.annotations.SerializedName

data class OpponentResponse(
    val id: Long?,
    @SerializedName("full_name")
    val fullName: String?,
    val avatar: String?
)
