package com.ixdevia.abookpro.local.datasource.useragreement

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import platform.CoroutineUtils

/**
 * Whether the user agreement still has to be shown; accepting it stores false under the key.
 */
interface UserAgreementDataSource {
    suspend fun acceptUserAgreement()

    fun getUserAgreementFlow(): Flow<Boolean>

    object UserAgreementKeys {
        val userAgreementKey: Preferences.Key<Boolean> = CoroutineUtils.booleanKey("USER_AGREEMENT_KEY")
    }
}
