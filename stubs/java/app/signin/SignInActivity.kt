// Stands in for Google Play services' account picker (SignInHubActivity): it takes the device's
// first Google account (or the one named in EXTRA_ACCOUNT, else a local one) and finishes at once
// with that account's server auth code, for the server client id the sign-in options asked for.
package app.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class SignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = intent.getStringExtra(SignInClient.EXTRA_ACCOUNT)
            ?: AccountManager.get(this).getAccountsByType("com.google").firstOrNull()?.name
            ?: "user@device.local"
        val clientId = intent.getStringExtra(SignInClient.EXTRA_SERVER_CLIENT_ID).orEmpty()
        getSharedPreferences(SignInClient.PREFS, Context.MODE_PRIVATE).edit()
            .putString(SignInClient.KEY_ACCOUNT, account).apply()
        val data = Intent()
            .putExtra(SignInClient.EXTRA_ACCOUNT, account)
            .putExtra(SignInClient.EXTRA_SERVER_AUTH_CODE, "$clientId:$account")
        setResult(RESULT_OK, data)
        finish()
    }
}
