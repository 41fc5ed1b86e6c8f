/*
 * Saves one user token string in the given SharedPreferences under a single private key, and reads
 * it back.
 */
package com.garvedex.abook.featurechallenge.presentation.utils

import android.content.SharedPreferences

class SharedPreferencesUtil(private val sharedPreferences: SharedPreferences){

    fun saveUserToken(token: String) {
        // apply writes to disk in the background, but the in-memory value changes at once, so an
        // immediate getUserToken already sees it.
        sharedPreferences.edit().putString(USER_TOKEN_PREFERENCES_KEY, token).apply()
    }


    /**
     * Returns null until saveUserToken has run.
     */
    fun getUserToken(): String? =
        sharedPreferences.getString(USER_TOKEN_PREFERENCES_KEY, null)


    private companion object {
        private const val USER_TOKEN_PREFERENCES_KEY = "USER_TOKEN_PREFERENCES_KEY"
    }
}
