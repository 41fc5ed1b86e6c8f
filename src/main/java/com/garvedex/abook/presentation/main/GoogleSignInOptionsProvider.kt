/*
 * Builds Google sign-in options for a Kodein binding, starting from the library's default sign-in
 * configuration and adding nothing to it.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.kodein.di.bindings.NoArgBindingKodein

internal object GoogleSignInOptionsProvider :
    Function1<NoArgBindingKodein<*>, GoogleSignInOptions> {
    /**
     * The binding context is ignored, and each call builds a new options object.
     */
    override operator fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .build()
}
