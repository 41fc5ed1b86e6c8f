package com.ixdevia.abookpro.repository.subscriptions;

import com.ixdevia.abookpro.entities.TrialSubscribe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import result.Result2;

/**
 * Repository for managing user subscription states and related data.
 */
public interface SubscriptionsRepository {
    /**
     * Completes with Unit, not Result, so no failure value is reported.
     */
    Object setAutoRenewEnabled(boolean enabled, Continuation<? super Unit> $completion);

    Object cancelSubscription(Continuation<? super Result2<Unit>> $completion);

    Object restorePurchases(Continuation<? super Result2<Unit>> $completion);

    /**
     * startTrial and fetchTrialSubscription wrap the trial in Result, while getTrialSubscription
     * returns it bare.
     */
    Object startTrial(Continuation<? super Result2<TrialSubscribe>> $completion);

    Object getTrialSubscription(Continuation<? super TrialSubscribe> $completion);

    Object fetchTrialSubscription(Continuation<? super Result2<TrialSubscribe>> $completion);

    StateFlow observeSubscriptionEvents();

    Flow<Boolean> observeTrialStatus();

    Flow<Boolean> observeSubscriptionStatus();

    Flow<String> observePurchaseToken();

    /**
     * Takes a purchase token, such as one emitted by observePurchaseToken, and reports the outcome
     * as Result.
     */
    Object verifyPurchase(String token, Continuation<? super Result2<Unit>> $completion);
}
