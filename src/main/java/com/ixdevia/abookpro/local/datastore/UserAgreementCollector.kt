/*
 * Turns each preferences snapshot into the user agreement flag and forwards it. Because emit is
 * called directly, a slow downstream collector also suspends the upstream preferences collection.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.ixdevia.abookpro.local.datasource.useragreement.UserAgreementDataSource
import kotlinx.coroutines.flow.FlowCollector

class UserAgreementCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry counts as true
        collector.emit(value[UserAgreementDataSource.UserAgreementKeys.userAgreementKey] ?: true)
    }
}
