package com.android.billingclient.api

/**
 * The app's module that the shrinker moved into the billing library's package: AppComponent takes
 * it as its last module (playbackModule) and reads nothing from it.
 */
class z_2
