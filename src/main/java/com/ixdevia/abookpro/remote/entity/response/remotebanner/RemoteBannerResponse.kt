/*
 * Models a response with one required field, read from the JSON key "AnDroid" in exactly that
 * casing.
 */
package com.ixdevia.abookpro.remote.entity.response.remotebanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteBannerResponse(
    @Json(name = "AnDroid")val android: RemoteAndroid
)
