/*
 * Runs margin collection from CREATED until destroy, unlike events, so the margin keeps tracking
 * book presence while the activity is stopped.
 */
package com.ixdevia.abookpro.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import re.BookPresenceState

internal suspend fun MainActivity.observeNavHostPadding(
    flow: Flow<BookPresenceState>
) = repeatOnLifecycle(Lifecycle.State.CREATED) {
    collectNavHostPadding(flow)
}
