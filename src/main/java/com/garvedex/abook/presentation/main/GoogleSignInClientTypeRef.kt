/*
 * Captures GoogleSignInClient as a Kodein type reference for keying binding lookups.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.kodein.di.TypeReference

class GoogleSignInClientTypeRef : TypeReference<GoogleSignInClient>()
