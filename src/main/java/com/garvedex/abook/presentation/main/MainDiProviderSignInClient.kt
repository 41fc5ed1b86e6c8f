/*
 * Captures GoogleSignInClient as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignInClient

import org.kodein.di.TypeReference

class MainDiProviderSignInClient : TypeReference<GoogleSignInClient>()
