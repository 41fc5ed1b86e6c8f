package com.ixdevia.abookpro.local.datastore

import accessibility.AccessibilityKeys
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.ixdevia.abookpro.local.datasource.profile.ProfileKeys
import com.ixdevia.abookpro.local.datasource.useragreement.UserAgreementDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.settings.preferences.PreferencesSource
import app.datastore.AppPreferencesStore

class DatastoreImpl(context: Context) : PreferencesSource, ProfileKeys,
    AppPreferencesStore, UserAgreementDataSource,
    AccessibilityKeys {

    private val dataStore = context.datastore

    private val notificationsFlow = NotificationsFlow(dataStore.data)
    private val nightModeFlow = NightModeFlow(dataStore.data)
    private val portraitFlow = PortraitFlow(dataStore.data)
    private val authTokenFlow = AuthTokenFlow(dataStore.data, this)
    private val lastOpenedDialogFlow = LastOpenedDialogFlow(dataStore.data)
    private val openingAppCounterFlow = OpeningAppCounterFlow(dataStore.data, this)

    // accessibility
    private val accessibilityFlow = AccessibilityFlow(dataStore.data)
    /**
     * Every value a collector receives also starts an edit of the store, so collecting this flow
     * writes to it.
     */
    private val accessibilityDialogFlow =
        AccessibilityDialogSource(dataStore.data).onEach { didShow ->
            dataStore.edit { it.shouldShowAccessibilityDialogUpdate() }
        }

    override suspend fun setIsNotifications(shown: Boolean) {
        dataStore.updateData { it.setIsNotificationsEdit(shown) }
    }

    override fun getNotificationsFlow(): Flow<Boolean> = notificationsFlow

    override fun getNightModeFlow(): Flow<Boolean> = nightModeFlow

    override suspend fun setIsNightMode(nightMode: Boolean) {
        dataStore.edit { it.setIsNightModeEdit(nightMode) }
    }

    override fun getPortraitFlow(): Flow<Boolean> = portraitFlow

    override suspend fun setIsPortraitOrientation(isPortrait: Boolean) {
        dataStore.edit { it.setIsPortraitOrientationEdit(isPortrait) }
    }

    override suspend fun setAuthToken(token: String) {
        dataStore.edit { it.setAuthTokenEdit(token) }
    }

    /**
     * Removing the key, rather than storing an empty token, leaves it absent for readers.
     */
    override suspend fun deleteToken() {
        dataStore.edit {
            it.remove(ProfileKeys.authTokenKey)
        }
    }

    override fun getAuthTokenFlow() = authTokenFlow

    override suspend fun acceptUserAgreement() {
        dataStore.edit { it.onUserAgreementShowed() }
    }

    override fun getUserAgreementFlow(): Flow<Boolean> = UserAgreementFlow(dataStore.data)

    override fun getLastOpenedDialogFlow() = lastOpenedDialogFlow

    override suspend fun setLastOpenedDialog(value: String) {
        dataStore.edit { it.setLastOpenedDialogEdit(value) }
    }

    override suspend fun setTrialWasOpen() {
        dataStore.edit { it.setTrialWasOpenEdit() }
    }

    /**
     * Emits null while the key has never been written. trialWasOpenFlow, unlike this one, falls
     * back to false.
     */
    override fun hasTrialFlow(): Flow<Boolean?> = dataStore.data.map { prefs ->
        prefs[AppPreferencesStore.Keys.isTrialKey]
    }

    override suspend fun setTrial(hasTrial: Boolean) {
        dataStore.edit { it.saveTrialEdit(hasTrial) }
    }

    override fun trialWasOpenFlow(): Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[AppPreferencesStore.Keys.trialWasOpenKey] ?: false
    }

    /**
     * Runs inside a single edit, so the read and write are one transaction and concurrent calls do
     * not lose increments. An absent key counts as 0, so the first call stores 1.
     */
    override suspend fun incOpeningAppCounter() {
        dataStore.edit { prefs ->
            val counter = prefs[AppPreferencesStore.Keys.openingsAppKey] ?: 0
            prefs[AppPreferencesStore.Keys.openingsAppKey] = counter + 1
        }
    }

    override fun getAccessibilityDialogFlow(): Flow<Boolean> = accessibilityDialogFlow

    override fun getAccessibilityFlow(): Flow<Boolean> = accessibilityFlow

    override fun openingsAppFlow(): Flow<Int> = openingAppCounterFlow

    companion object {
        /**
         * Kept in the companion so every instance shares one DataStore for this file name, because
         * DataStore allows only one active instance per file in a process.
         */
        private val dataStoreDelegate = preferencesDataStore(
            name = "AbookSharedPreferences"
        )

        private val Context.datastore by dataStoreDelegate
    }
}
