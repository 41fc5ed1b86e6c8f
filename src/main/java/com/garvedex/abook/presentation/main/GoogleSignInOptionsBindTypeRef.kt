/*
 * Captures GoogleSignInOptions as a Kodein type reference, a class distinct from
 * GoogleSignInOptionsTypeRef.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.kodein.di.TypeReference

class GoogleSignInOptionsBindTypeRef : TypeReference<GoogleSignInOptions>()
