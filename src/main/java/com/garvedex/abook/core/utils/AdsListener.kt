/*
 * Callback contract through which the ad helpers report load results, rewards and show failures.
 * Reward and error arguments may be null.
 */
package com.garvedex.abook.core.utils

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem

interface AdsListener {
    fun onAdRewarded(reward: RewardItem?)
    fun onAdRewardFailed(err: AdError?)
    fun onAdLoaded()
    fun onAdLoadFailed(err: LoadAdError?)
}
