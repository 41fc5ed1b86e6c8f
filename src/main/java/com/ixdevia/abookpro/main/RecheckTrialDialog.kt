/*
 * Delegates straight to MainViewModel's checkTrialDialog and suspends until that call finishes.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainViewModel.recheckTrialDialog() {
    checkTrialDialog()
}
