/*
 * Reports whether a user is logged in by asking the auth repository inside runOn with the injected
 * dispatcher, and returns a plain Boolean rather than a Result2.
 */
package com.ixdevia.abookpro.domain.usecases.profile

import com.ixdevia.abookpro.repository.auth.AuthRepositoryImpl
import dispatchers.DispatcherProvider
import platform.runOn

class GetIsLoggedInUseCase(
    private val authRepository: AuthRepositoryImpl,
    private val dispatcher: DispatcherProvider,
) {
    suspend operator fun invoke(): Boolean {
        return runOn(dispatcher) {
            authRepository.isLoggedIn()
        }
    }
}
