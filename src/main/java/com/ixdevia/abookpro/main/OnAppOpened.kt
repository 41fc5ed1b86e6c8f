/*
 * Suspends until MainViewModel's onAppOpened returns and passes nothing back to the caller.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainViewModel.handleAppOpened() {
    onAppOpened()
}
