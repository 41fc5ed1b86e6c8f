/*
 * Puts every helper on one private preferences file; writes use the KTX edit block, which applies
 * them asynchronously by default.
 */
package com.garvedex.abook.core.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

const val APP_SHARED_NAME = "AbookShared"

fun Context.getSharedPreff() =
    getSharedPreferences(APP_SHARED_NAME, Context.MODE_PRIVATE)

fun Context.getPlayerSpeed(): Float {
    // Falls back to 1.0f when no speed has been saved.
    return getSharedPreff().getFloat(PreffConstants.KEY_PLAYER_SPEED, 1.0f)
}

fun SharedPreferences.putFloat(key: String, value: Float) {
    edit { putFloat(key, value) }
}

/**
 * Returns null when nothing is stored under the key.
 */
fun SharedPreferences.getAuthToken(key: String) = getString(key, null)
fun SharedPreferences.saveAuthToken(key: String, token: String) {
    edit { putString(key, token) }
}
