package com.ixdevia.abookpro.common.subscriptions;

/*
 * Marker interface; declares no methods.
 */
public interface SubscriptionManager {
}
