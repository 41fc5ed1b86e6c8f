/*
 * Signs in with a Google token: the remote source's auth runs inside runOn with the injected
 * dispatcher provider, and on success the returned data is saved as the auth token before Unit
 * success is reported.
 */
package com.ixdevia.abookpro.domain.usecases.auth

import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.remote.source.auth.AuthRemoteSourceImpl
import com.ixdevia.abookpro.repository.auth.AuthRepositoryImpl
import com.garvedex.abook.transfer.extension.fromException
import com.garvedex.abook.transfer.extension.success
import dispatchers.DispatcherProvider
import kotlin.Unit
import platform.runOn
import result.Result2

class AuthWithGoogleUseCase(
    private val authRepository: AuthRepositoryImpl,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun authenticate(token: String): Result2<Unit> {
        return runOn(dispatcher) {
            // This cast sits outside the try, so a remote source of another class throws here
            // instead of yielding an error.
            when (val response = (authRepository.remoteSource as AuthRemoteSourceImpl).auth(token)) {
                is Result2.Success -> try {
                    // Persist the id returned by the sign-in before reporting success
                    (authRepository.localSource as ProfileLocalSourceImpl).datastore.saveAuthToken(response.data)
                    Result2.success(Unit)
                } catch (e: Exception) {
                    // Failures while saving, including the local-source cast, become an error
                    // result, so an unsaved sign-in never reports success.
                    Result2.fromException(e)
                }
                is Result2.Error -> Result2.Error(response.message, response.cause)
            }
        }
    }
}
