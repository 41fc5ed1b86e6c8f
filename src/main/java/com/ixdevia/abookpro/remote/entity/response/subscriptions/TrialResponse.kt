/*
 * Holds the trial state read from JSON: a required trial flag plus optional start and end values
 * as longs.
 */
package com.ixdevia.abookpro.remote.entity.response.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialResponse(
    @Json(name = "is-trial") val isTrial: Boolean,
    @Json(name = "start-trial-date") val startTrialDate: Long?,
    @Json(name = "end-trial-date") val endTrialDate: Long?
)
