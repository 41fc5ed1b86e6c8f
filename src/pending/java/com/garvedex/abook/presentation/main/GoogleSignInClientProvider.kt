/*
 * Produces a Google sign-in client for the captured MainActivity as a Kodein binding function. It
 * reaches the direct container through the binding context, fetches the untagged
 * GoogleSignInOptions binding, then passes the activity and those options to
 * GoogleSignIn.getClient.
 */
package com.garvedex.abook.presentation.main

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class GoogleSignInClientProvider(
    private val activity: MainActivity
) : Function1<NoArgBindingKodein<*>, GoogleSignInClient> {
    /**
     * The context must implement DKodeinAware or the cast throws, and a missing options binding
     * makes the lookup fail before any client is built.
     */
    override operator fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GoogleSignInClient =
        GoogleSignIn.getClient(
            activity,
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(
                TT(GoogleSignInOptionsTypeRef()),
                null
            ) as GoogleSignInOptions
        )
}
