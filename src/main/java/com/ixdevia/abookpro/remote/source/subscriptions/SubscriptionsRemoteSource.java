package com.ixdevia.abookpro.remote.source.subscriptions;

/**
 * Remote source for subscriptions data.
 */
public interface SubscriptionsRemoteSource {
}
