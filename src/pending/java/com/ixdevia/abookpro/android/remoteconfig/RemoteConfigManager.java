package com.ixdevia.abookpro.android.remoteconfig;

/**
 * The flow getters return concrete types declared by the implementation class, so this interface
 * depends on that class.
 */
public interface RemoteConfigManager {
    boolean isAdsEnabled();

    RemoteConfigMangerImpl$getViewedCountFlow$$inlined$map$1 getViewedCountFlow();

    RemoteConfigMangerImpl$getRewardForViewingFlow$$inlined$map$1 getRewardForViewingFlow();

    boolean isPremiumEnabled();

    boolean isRewardedEnabled();

    RemoteConfigMangerImpl$getFreeLimitFlow$$inlined$map$1 getFreeLimitFlow();

    boolean isFreeLimitEnabled();

    boolean isFetchComplete();

    int getViewLimit();

    long getCacheExpiry();

    void fetchConfig();
}
