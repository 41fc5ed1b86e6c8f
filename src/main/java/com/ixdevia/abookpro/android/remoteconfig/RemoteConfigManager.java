/*
 * Declares the remote configuration contract: direct getters for flags, limits and cache expiry,
 * Flow streams for the viewed count, reward and free limit, and fetchConfig to request loading.
 */
package com.ixdevia.abookpro.android.remoteconfig;

import kotlinx.coroutines.flow.Flow;

public interface RemoteConfigManager {
    boolean isAdsEnabled();

    Flow<Integer> getViewedCountFlow();

    Flow<Long> getRewardForViewingFlow();

    boolean isPremiumEnabled();

    boolean isFlexibleUpdate();

    Flow<Long> getFreeLimitFlow();

    boolean isFreeLimitEnabled();

    boolean forceUpdateApp();

    int getViewLimit();

    long getCacheExpiry();

    void fetchConfig();
}
