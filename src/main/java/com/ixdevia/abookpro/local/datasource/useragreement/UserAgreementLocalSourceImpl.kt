/*
 * Reports whether the user agreement should be shown and records acceptance, in both cases by
 * delegating to the data source.
 */
package com.ixdevia.abookpro.local.datasource.useragreement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UserAgreementLocalSourceImpl(
    private val datastore: UserAgreementDataSource
) : UserAgreementMarker {

    override fun shouldShowUserAgreement(): Flow<Boolean> {
        // Any error from the upstream flow becomes a single false, and then the flow completes.
        return datastore.getUserAgreementFlow().catch { emit(false) }
    }

    override suspend fun onUserAgreementShowed() = datastore.acceptUserAgreement()
}
