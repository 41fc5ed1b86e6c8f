/*
 * Carries one banner read from JSON: three background image values that may be null or absent, and
 * nine required strings for the image, link, texts and colours, two of them read from snake_case
 * keys.
 */
package com.ixdevia.abookpro.remote.entity.response.remotebanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAndroid(
    @Json(name = "smallBgImage") val smallBgImage: String?,
    @Json(name = "mediumBgImage") val mediumBgImage: String?,
    @Json(name = "largeBgImage") val largeBgImage: String?,
    @Json(name = "image") val image: String,
    @Json(name = "adLink") val adLink: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "textButton") val textButton: String,
    @Json(name = "bannerColor") val bannerColor: String,
    @Json(name = "buttonColor") val buttonColor: String,
    @Json(name = "button_text_color") val buttonTextColor: String,
    @Json(name = "text_color") val textColor: String
)
