/*
 * Gson-mapped statistics entry for one user, pairing the user id with a full name and a win count.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

data class ProfileStatisticsInfoResponse(
    @SerializedName("user_id")
    val id: Long,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("win_count")
    val winCount: Long?
)
