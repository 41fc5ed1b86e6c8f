/*
 * Delegates straight to MainViewModel's checkReleaseOnboarding and suspends until it finishes.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainViewModel.recheckOnboarding() {
    checkReleaseOnboarding()
}
