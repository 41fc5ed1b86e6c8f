/*
 * Always writes false under the user-agreement key in a MutablePreferences, replacing whatever
 * value was stored there before.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.ixdevia.abookpro.local.datasource.useragreement.UserAgreementDataSource

suspend inline fun userAgreementShowedEdit(preferences: MutablePreferences) {
    preferences[UserAgreementDataSource.UserAgreementKeys.userAgreementKey] = false
}
