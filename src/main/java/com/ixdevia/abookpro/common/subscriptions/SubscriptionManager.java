package com.ixdevia.abookpro.common.subscriptions;

import kotlinx.coroutines.flow.Flow;

/*
 * The subscription state that AdsManager, MediaService and MainViewModel read.
 */
public interface SubscriptionManager {

    boolean hasPremium();

    boolean getHasDisableAds();

    Flow<Boolean> getIsSubscribedFlow();
}
