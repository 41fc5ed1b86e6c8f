package com.ixdevia.abookpro.common.subscriptions;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/*
 * The subscription state that AdsManager, MediaService and MainViewModel read.
 */
public interface SubscriptionManager {

    boolean hasPremium();

    boolean getHasDisableAds();

    Flow<Boolean> getIsSubscribedFlow();

    /** The trial premium flag as saved on the device (null while nothing is saved). */
    Flow<Boolean> getIsTrialFlow();

    /** The is-trial value last saved from the server's trial; null until one is saved. */
    StateFlow<Boolean> getSavedIsTrial();
}
