/*
 * Captures Android SharedPreferences as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import android.content.SharedPreferences

import org.kodein.di.TypeReference

class MainSpecialSharedPreferences : TypeReference<SharedPreferences>()
