/*
 * Captures GoogleSignInOptions as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import org.kodein.di.TypeReference

class MainDiProviderSignInOptions : TypeReference<GoogleSignInOptions>()
