/*
 * Gson body that sends token under the key "code"; authType is "Google" unless the caller passes
 * another value.
 */
package com.garvedex.abook.source.storage.remote.data.request.reg

import com.google.gson.annotations.SerializedName

data class RegRequest(
        @SerializedName("code")
        val token: String,
        @SerializedName("auth_type")
        val authType: String = "Google"
)
