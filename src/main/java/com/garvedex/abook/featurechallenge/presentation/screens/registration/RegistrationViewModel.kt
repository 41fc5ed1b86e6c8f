/*
 * Drives Google sign-in and exchanges the Google token for an app token. A click either reuses the
 * remembered Google account or posts a sign-in intent. In both cases a token is then fetched for
 * G_SCOPES, and a consent intent is posted if Google asks for one. Intents go out through
 * googleAuthIntent and come back through handleGoogleAuthResult, while failures appear as messages
 * on errorLiveData. Once the backend returns a token, it is stored in the shared settings and the
 * router opens the profile.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.registration

import android.accounts.Account
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.featurechallenge.domain.use_case.RegistrationUsecase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegistrationViewModel (
        private val context: Context,
        private val router: RegistrationContract.Router,
        private val registrationUsecase: RegistrationUsecase,
        private val pref: AppSharedSettings
): BaseViewModelImpl(), RegistrationContract.ViewModel {

    /**
     * Carries both the initial sign-in intent and the consent intent taken from a recoverable
     * token error.
     */
    override val googleAuthIntent = MutableLiveData<Intent>()
    override val errorLiveData = MutableLiveData<String>()


    override fun onGoogleAuthClick() {
        ioScope.launch(Dispatchers.IO) {
            doGoogleLogin()
        }
    }

    private suspend fun doGoogleLogin() {
        val lastAccount = GoogleSignIn.getLastSignedInAccount(context)

        // With no remembered account, the sign-in screen's intent is posted and the method stops;
        // its result comes back through handleGoogleAuthResult.
        if (lastAccount == null) {
            val signIn = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("<GOOGLE_WEB_CLIENT_ID>")
                    .requestEmail().requestProfile().build()
            googleAuthIntent.postValue(GoogleSignIn.getClient(context, signIn).signInIntent)
            return
        }

        try {
            // A missing Android Account or a null token ends here without a message;
            // getGoogleAuthToken has already posted any intent or error.
            val account = lastAccount.account ?: return
            val token = getGoogleAuthToken(account) ?: return
            doGoogleAuth(token)
        } catch (e: Throwable) {
            errorLiveData.postValue(e.message)
        }
    }

    override fun handleGoogleAuthResult(intent: Intent?) {
        ioScope.launch {
            withContext(Dispatchers.IO) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                // A consent result is not a sign-in result; with a remembered account the token
                // is fetched again for that account. A cancelled one carries no data and ends in
                // the error below, so the consent screen is not asked for again.
                if (intent != null && !task.isSuccessful && GoogleSignIn.getLastSignedInAccount(context) != null) {
                    doGoogleLogin()
                    return@withContext
                }
                try {
                    // getResult rethrows a failed sign-in as ApiException, and its message is
                    // passed to errorLiveData.
                    val account = task.getResult(ApiException::class.java)?.account ?: return@withContext
                    val token = getGoogleAuthToken(account) ?: return@withContext
                    doGoogleAuth(token)
                } catch (ex: Throwable) {
                    errorLiveData.postValue(ex.message)
                }
            }

        }
    }

    override fun onBackButtonClick() {
        router.onBack()
    }

    override fun navigateToProfile() {
        router.showProfileFragment()
    }

    /**
     * Returns the token, or null after posting either a consent intent or an error message, so
     * callers simply stop on null.
     */
    suspend fun getGoogleAuthToken(account: Account): String? = withContext(Dispatchers.IO) {
        var token: String? = null

        try {
            token = GoogleAuthUtil.getToken(context, account, G_SCOPES)
        } catch(ex: UserRecoverableAuthException) {
            // The fragment starts this intent, and its result reaches handleGoogleAuthResult,
            // which retries with the remembered account.
            googleAuthIntent.postValue(ex.intent)
        } catch (ex: GoogleAuthException) {
            errorLiveData.postValue(ex.message)
        }

        return@withContext token
    }
    
    /**
     * Runs in its own coroutine, so callers return before the app token arrives. A null app token
     * is reported as an error; otherwise the token is saved and synced before the profile opens.
     */
    fun doGoogleAuth(token: String) {
        ioScope.launch {
            val authToken = registrationUsecase.getAppToken(token)
            if (authToken == null) {
                errorLiveData.postValue("Ошибка регистрации")
            } else {
                pref.saveAuthToken(authToken)
                pref.syncAll()
                router.showProfileFragment()
            }
        }
    }
}
