package com.android.billingclient.api

/**
 * The app's playback module, filed in the billing library's package: AppComponent takes
 * it as its last module (playbackModule) and reads nothing from it.
 */
class PlaybackModule
