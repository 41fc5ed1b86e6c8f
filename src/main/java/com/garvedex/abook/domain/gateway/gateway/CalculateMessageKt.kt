/*
 * Turns a BaseError into a user-facing message string from app resources.
 */
@file:JvmName("CalculateMessageKt")

package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import com.garvedex.abook.domain.gateway.R
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError

/**
 * NetworkError and ConnectionError get their own strings; any other error falls back to the
 * generic something_went_wrong string.
 */
fun BaseError.calculateMessage(resources: android.content.res.Resources): String = when (this) {
    is NetworkError -> resources.getString(R.string.network_error_wait)
    is ConnectionError -> resources.getString(R.string.connection_lost)
    else -> resources.getString(R.string.something_went_wrong)
}
