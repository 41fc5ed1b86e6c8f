/*
 * Clears the locally stored profile by moving onto the injected dispatcher and wrapping
 * clearProfile in Result2.fromAsyncAction, returning the Result2 it builds.
 */
package com.ixdevia.abookpro.common

import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.profile.ProfileMarker
import com.garvedex.abook.transfer.extension.fromAsyncAction
import dispatchers.DispatcherProvider
import environment.UserDataCleaner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

internal class UserDataCleanerImpl(
    profileLocalSource: ProfileLocalSourceImpl,
    dispatcher: DispatcherProvider
): UserDataCleaner {

    private val profileLocalSource: ProfileMarker = profileLocalSource
    /**
     * The provider is assigned directly to a CoroutineDispatcher, so DispatcherProvider must
     * itself be a dispatcher for this to compile.
     */
    private val dispatcher: CoroutineDispatcher = dispatcher

    override suspend fun clear(): Result2<Unit> {
        return withContext(dispatcher) {
            Result2.fromAsyncAction {
                (profileLocalSource as ProfileLocalSourceImpl).clearProfile()
            }
        }
    }
}
