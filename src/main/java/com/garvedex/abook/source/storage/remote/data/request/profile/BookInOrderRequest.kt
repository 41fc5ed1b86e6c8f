/*
 * Gson body of message text plus an optional "firebase_token"; by default Gson leaves out the
 * token key when it is null.
 */
package com.garvedex.abook.source.storage.remote.data.request.profile

import com.google.gson.annotations.SerializedName

data class BookInOrderRequest(
        @SerializedName("message")
        val message: String,
        @SerializedName("firebase_token")
        val firebaseToken: String?
)
