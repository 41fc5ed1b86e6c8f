/*
 * Starts, checks and disables the trial, each returning TrialSubscribe through Result2; startTrial
 * takes the trial length in days.
 */
package com.ixdevia.abookpro.remote.source.subscriptions

import com.ixdevia.abookpro.entities.TrialSubscribe
import result.Result2

/**
 * Remote source for subscriptions data.
 */
interface SubscriptionsRemoteSource {
    suspend fun disableTrial(): Result2<TrialSubscribe>

    suspend fun isTrial(): Result2<TrialSubscribe>

    suspend fun startTrial(trialPeriodDays: Int): Result2<TrialSubscribe>
}
