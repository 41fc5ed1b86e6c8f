package com.google.android.gms.internal.ads

import kotlinx.coroutines.CoroutineDispatcher

/**
 * App use cases the shrinker merged under this name (should-show-subscriptions-dialog, loaded books): the
 * repository [b] the caller casts to the one it needs, and the dispatcher [c] its work runs on.
 */
class b70(@JvmField val b: Any, @JvmField val c: CoroutineDispatcher)
