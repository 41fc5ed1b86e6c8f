package wc

import result.Result2

/** Hands out this device's Firebase Cloud Messaging token. */
interface FcmTokenProvider {
    suspend fun fetchToken(): Result2<String>
}
