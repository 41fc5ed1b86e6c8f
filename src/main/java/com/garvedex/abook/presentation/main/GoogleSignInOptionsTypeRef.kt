/*
 * Captures GoogleSignInOptions as the type key that GoogleSignInClientProvider resolves its
 * options by.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.kodein.di.TypeReference

class GoogleSignInOptionsTypeRef : TypeReference<GoogleSignInOptions>()
