/*
 * Holds a challenge returned by the server; the JSON adapter requires all five keys and rejects
 * null values, so each property is non-null.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewChallengeResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "bookTitle")
    val bookTitle: String,
    @Json(name = "bookImage")
    val bookImage: String,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "status")
    val status: Int
)
