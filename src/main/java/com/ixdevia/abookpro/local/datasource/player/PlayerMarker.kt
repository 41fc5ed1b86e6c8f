package com.ixdevia.abookpro.local.datasource.player

import result.Result2

/**
 * The local player store as the player repository sees it.
 */
interface PlayerMarker {
    suspend fun createSleepTimer(minutes: Long): Result2<Unit>
}
