/*
 * Subscription data flows through a preferences store, reached by casting the wrapper's target,
 * and through a remote subscriptions source, with view limits read from remote config. Reads
 * return the store's flows directly. Trial start and disable go to the remote first and write the
 * local flag only on success. Local-only writes are wrapped in Result2 through fromAsyncAction.
 * Every store access casts local.target, so any other target type throws ClassCastException.
 */
package com.ixdevia.abookpro.repository.subscriptions

import app.callbacks.WrapperCallback
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.entities.TrialSubscribe
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsRemoteSourceImpl
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.fromException
import com.garvedex.abook.transfer.extension.onSuccessAsync
import app.datastore.AppPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import logging.Logger
import platform.CoroutineUtils
import result.Result2

class SubscriptionsRepositoryImpl(
    private val local: WrapperCallback,
    private val remote: SubscriptionsRemoteSourceImpl,
    private val remoteConfigManager : RemoteConfigManager
) : SubscriptionsRepository {

    /**
     * Used only by observeSubscriptionEvents to host the eager stateIn collection.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineUtils.dispatcher())

    override fun isTrialWasOpen(): Flow<Boolean> {
        return (local.target as AppPreferencesStore).trialWasOpenFlow
    }

    /**
     * Each call builds a new StateFlow that starts collecting immediately in scope; null means the
     * store has not emitted a value yet.
     */
    override fun observeSubscriptionEvents(): StateFlow<Boolean?> {
        return (local.target as AppPreferencesStore).hasTrialFlow.stateIn(
            scope,
            SharingStarted.Eagerly,
            null
        )
    }

    override fun observeLastOpenedDialog(): Flow<String?> {
        return (local.target as AppPreferencesStore).getLastOpenedDialogFlow()
    }

    override suspend  fun startTrial(): TrialSubscribe {
        // The remote-config view limit goes to the remote call, and the local flag becomes true
        // only once the remote reports success.
        val limit  = remoteConfigManager.viewLimit
        val result = remote
            .startTrial(limit)
            .onSuccessAsync {
                local.saveFlag(true)
            }

        // Falls back to an empty trial and logs the error when the request failed
        return try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Error -> {
                    val error = result.error
                    // The tag is set before each error call so the log entry carries this
                    // repository's tag.
                    Logger.tag(TAG)
                    Logger.e(error.throwable, error.message)
                    TrialSubscribe.empty()
                }
            }
        } catch (exception: Exception) {
            val error = Result2.fromException(exception).error
            Logger.tag(TAG)
            Logger.e(error.throwable, error.message)
            TrialSubscribe.empty()
        }
    }

    override fun shouldShowSubscriptionsDialog(): Flow<Boolean> {
        // The store's check-and-reset flow: true once the app has been opened more than twice,
        // and the openings counter starts again from 0.
        return (local.target as AppPreferencesStore).openingsAppFlow
    }

    /**
     * On success the flag takes the isTrial value from the response, not a fixed true, and the
     * trial is marked as opened; on error nothing local changes.
     */
    override suspend fun disableTrial(): Result2<TrialSubscribe> {
        return remote.disableTrial()
            .onSuccessAsync {
                val isTrial = it.isTrial
                local.saveFlag(isTrial)
                (local.target as AppPreferencesStore).setTrialWasOpen()
            }
    }

    /**
     * These three wrappers turn a store write into a Result2 rather than letting it throw to the
     * caller.
     */
    override suspend fun setTrialWasOpen(): Result2<Unit> {
        return Result2.fromAsyncAction {
            (local.target as AppPreferencesStore).setTrialWasOpen()
        }
    }

    override suspend fun setLastOpenedDialog(purchaseToken: String): Result2<Unit> {
        return Result2.fromAsyncAction {
            (local.target as AppPreferencesStore).setLastOpenedDialog(purchaseToken)
        }
    }

    override suspend fun incOpeningApp(): Result2<Unit> {
        return Result2.fromAsyncAction {
            (local.target as AppPreferencesStore).incOpeningAppCounter()
        }
    }

    override suspend fun setAutoRenewEnabled(isEnabled: Boolean) {
        // Writes the same local flag that startTrial and disableTrial set.
        local.saveFlag(isEnabled)
    }

    override suspend fun fetchTrialSubscription(): Result2<TrialSubscribe> {
        // Returns the remote result with no local write.
        return remote.isTrial()
    }

    companion object {
        /**
         * Built from the interface name, not the implementation's, so log entries read
         * "SubscriptionsRepository".
         */
        val TAG = SubscriptionsRepository::class.java.simpleName
    }
}
