/*
 * Single callback telling the caller an interstitial ad flow has ended.
 */
package com.garvedex.abook.presentation.ads

interface InterstitialAdListener {
    fun onFinish()
}
