/*
 * Captures SharedPreferencesUtils as a Kodein type reference for keying binding lookups.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import org.kodein.di.TypeReference

class SharedPreferencesUtilsTypeRef : TypeReference<SharedPreferencesUtils>()
