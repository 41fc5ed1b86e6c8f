/*
 * Track entry with id, name, time and url; only id and name default to null, so code that
 * constructs one must pass time and url.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class TrackResponse(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("time")
        val time: Int?,
        @SerializedName("url")
        val url: String?
)
