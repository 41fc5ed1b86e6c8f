package com.ixdevia.abookpro.challenges.auth.common

import android.content.Context
import android.content.Intent
import app.signin.SignInClient
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.ixdevia.abookpro.domain.usecases.profile.ClearUserDataUseCase
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

/**
 * Google sign-in for the challenges part: hands out the sign-in intent, reads the server auth code
 * from its result, and on sign-out forgets the account and clears the user's data.
 */
class GoogleAccountManagerImpl(
    private val context: Context,
    private val dispatcher: DispatcherProvider,
    val client: SignInClient?,
    private val clearUserDataUseCase: ClearUserDataUseCase,
) : AuthMarker {

    /** The server auth code of the chosen account; a cancelled pick fails with status 12501. */
    suspend fun handleSignInResult(data: Intent?): Result2<String> = runOn(dispatcher) {
        val code = SignInClient.serverAuthCode(data)
        if (code.isNullOrEmpty()) {
            Result2.failure(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        } else {
            Result2.success(code)
        }
    }

    suspend fun signOut(): Result2<Unit> = runOn(dispatcher) {
        client?.signOut()
        clearUserDataUseCase()
    }

    suspend fun logout(): Result2<Unit> = signOut()
}
