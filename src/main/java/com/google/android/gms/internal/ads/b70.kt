package com.google.android.gms.internal.ads

/**
 * App use case that the shrinker moved into this package under an obfuscated name: a repository
 * ([b]) and the dispatcher its flows run on ([c]); the caller picks the repository's call (the
 * loaded books of MyBooksRepository, the subscriptions dialog flag of SubscriptionsRepository).
 */
class b70(
    val b: Any,
    val c: Any
)
