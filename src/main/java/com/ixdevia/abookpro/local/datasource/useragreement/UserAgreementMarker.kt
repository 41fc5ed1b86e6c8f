package com.ixdevia.abookpro.local.datasource.useragreement

import kotlinx.coroutines.flow.Flow

/**
 * The local user-agreement source as the onboarding repository sees it.
 */
interface UserAgreementMarker {
    fun shouldShowUserAgreement(): Flow<Boolean>

    suspend fun onUserAgreementShowed()
}
