package com.ixdevia.abookpro.local.datasource.profile

import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow

/**
 * The local profile store as the repositories see it.
 */
interface ProfileMarker {
    fun getProfile(): Flow<Profile?>

    suspend fun clearProfile()
}
