/*
 * Registration reply carrying only a token string, which is null if the key is absent.
 */
package com.garvedex.abook.source.storage.remote.data.response

data class RegistrationResponse(
    val token: String?
)
