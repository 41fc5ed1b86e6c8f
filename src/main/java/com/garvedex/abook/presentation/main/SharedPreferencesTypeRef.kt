/*
 * Captures SharedPreferences as the type key that SharedPreferencesUtilsProvider resolves by.
 */
package com.garvedex.abook.presentation.main

import android.content.SharedPreferences
import org.kodein.di.TypeReference

class SharedPreferencesTypeRef : TypeReference<SharedPreferences>()
