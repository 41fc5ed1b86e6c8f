/*
 * Holds the token string read from a registration response's JSON object.
 */
package com.ixdevia.abookpro.remote.entity.response.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(@Json(name = "token") val token: String)
