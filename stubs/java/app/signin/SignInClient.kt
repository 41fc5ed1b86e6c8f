// Stands in for Google Play services' GoogleSignInClient, which needs Google Play on a device: the
// sign-in intent opens SignInActivity (this stand-in's account picker), which answers with the
// account's server auth code; the stand-in server turns any such code into a token.
package app.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInClient(private val context: Context, private val options: GoogleSignInOptions) {

    /** Intent for the account picker; its result carries [EXTRA_SERVER_AUTH_CODE]. */
    val signInIntent: Intent
        get() = Intent(context, SignInActivity::class.java)
            .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)

    /** Forgets the account that signed in last. */
    fun signOut() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ACCOUNT).apply()
    }

    companion object {
        const val EXTRA_SERVER_AUTH_CODE = "app.signin.SERVER_AUTH_CODE"
        const val EXTRA_SERVER_CLIENT_ID = "app.signin.SERVER_CLIENT_ID"
        const val EXTRA_ACCOUNT = "app.signin.ACCOUNT"
        internal const val PREFS = "app.signin"
        internal const val KEY_ACCOUNT = "account"

        /** The server auth code of the account the picker handed back, or null when it was cancelled. */
        fun serverAuthCode(data: Intent?): String? = data?.getStringExtra(EXTRA_SERVER_AUTH_CODE)
    }
}
