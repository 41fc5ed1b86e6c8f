/*
 * Deletes the account and passes a Google logout to onSuccessAsync on the deletion result.
 */
package com.ixdevia.abookpro.settings

import com.garvedex.abook.transfer.extension.onSuccessAsync

internal suspend fun SettingsViewModel.deleteAccount() {
    deleteAccountUseCase()
        .onSuccessAsync {
            googleAccountManager.logout()
        }
}
