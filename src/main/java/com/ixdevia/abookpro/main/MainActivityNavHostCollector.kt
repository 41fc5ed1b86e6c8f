/*
 * Feeds each book-presence state into updateNavHostPadding, which sets the nav host's top margin.
 */
package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import re.BookPresenceState

internal suspend fun MainActivity.collectNavHostPadding(
    flow: Flow<BookPresenceState>
) = flow.collectLatest { updateNavHostPadding(it) }
