/*
 * Writes value directly to redIndicatorVisibleState, so each call replaces the previous value.
 */
package com.ixdevia.abookpro.main

internal fun MainViewModel.setIsUserImageVisible(value: Boolean) {
    redIndicatorVisibleState.value = value
}
