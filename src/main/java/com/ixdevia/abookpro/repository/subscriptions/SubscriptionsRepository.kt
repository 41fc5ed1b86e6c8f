/*
 * Holds subscription and trial state. It starts, fetches and disables the trial, marks the trial
 * as opened, counts app openings and records the last opened dialog by purchase token. It also
 * observes whether the subscriptions dialog should show.
 */
package com.ixdevia.abookpro.repository.subscriptions

import com.ixdevia.abookpro.entities.TrialSubscribe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import result.Result2

interface SubscriptionsRepository {
    suspend fun setAutoRenewEnabled(isEnabled: Boolean)

    suspend fun disableTrial(): Result2<TrialSubscribe>

    suspend fun setTrialWasOpen(): Result2<Unit>

    suspend fun startTrial(): TrialSubscribe

    suspend fun setLastOpenedDialog(purchaseToken: String): Result2<Unit>

    suspend fun incOpeningApp(): Result2<Unit>

    suspend fun fetchTrialSubscription(): Result2<TrialSubscribe>

    /**
     * Unlike the other observers, this returns a StateFlow whose Boolean may be null, so a reader
     * gets the current value at once.
     */
    fun observeSubscriptionEvents(): StateFlow<Boolean?>

    fun shouldShowSubscriptionsDialog(): Flow<Boolean>

    fun isTrialWasOpen(): Flow<Boolean>

    fun observeLastOpenedDialog(): Flow<String?>
}
