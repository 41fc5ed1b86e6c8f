/*
 * Captures SharedPreferencesUtils as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.utils.SharedPreferencesUtils

import org.kodein.di.TypeReference

class MainDiSingletonPreferencesUtils : TypeReference<SharedPreferencesUtils>()
