/*
 * Passes dialogKey unchanged to saveLastSubscriptionDialog and suspends until that call returns.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainViewModel.saveLastDialog(dialogKey: String) {
    saveLastSubscriptionDialog(dialogKey)
}
