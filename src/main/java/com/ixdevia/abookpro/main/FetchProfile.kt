/*
 * Suspends until MainViewModel's fetchProfile returns, adding no logic of its own.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainViewModel.loadProfile() {
    fetchProfile()
}
