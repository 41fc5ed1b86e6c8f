/*
 * Serves app settings, the auth token, user agreement, trial state, an app-opening counter and
 * accessibility flags from one Preferences DataStore through several interfaces. Reads are Flows
 * mapped from dataStore.data, and most are built once at construction and returned on every call.
 * Writes are suspend functions that run edit or updateData, so each change is applied as one
 * transaction and then emitted to every Flow. Missing keys fall back to defaults in the mapping
 * lambdas, so on a fresh store notifications and portrait read as true.
 */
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

    /**
     * Comes from the companion's delegate, so every instance shares one store.
     */
    private val dataStore = context.datastore

    private val notificationsFlow = dataStore.data.map { it[PreferencesSource.Keys.isNotificationsKey] ?: true }
    private val nightModeFlow = NightModeMapFlow(dataStore.data)
    private val portraitFlow = dataStore.data.map { it[PreferencesSource.Keys.isPortraitOrientationKey] ?: true }
    private val authTokenFlow = TokenFlow(dataStore.data)
    private val lastOpenedDialogFlow = LastDialogFlow(dataStore.data)
    private val openingAppCounterFlow = CounterThresholdFlow(dataStore.data, this)

    // accessibility
    private val accessibilityFlow = AccessibilityFlow(dataStore.data)
    /**
     * Each value that passes through runs shouldShowAccessibilityDialogEdit in a store edit before
     * the collector gets it. An absent key reads as true.
     */
    private val accessibilityDialogFlow =
        dataStore.data.map { it[AccessibilityKeys.Keys.shouldShowAccessibilityDialogKey] ?: true }.onEach { didShow ->
            dataStore.edit { shouldShowAccessibilityDialogEdit(it) }
        }

    override suspend fun setIsNotifications(shown: Boolean) {
        // updateData passes the current Preferences to the transform and stores whatever it
        // returns.
        dataStore.updateData { setIsNotificationsTransform(shown, it) }
    }

    override fun getNotificationsFlow(): Flow<Boolean> = notificationsFlow

    override fun getNightModeFlow(): Flow<Boolean> = nightModeFlow

    override suspend fun setIsNightMode(nightMode: Boolean) {
        dataStore.edit { setIsNightModeEdit(nightMode, it) }
    }

    override fun getPortraitFlow(): Flow<Boolean> = portraitFlow

    override suspend fun setIsPortraitOrientation(isPortrait: Boolean) {
        dataStore.edit { setIsPortraitOrientationEdit(isPortrait, it) }
    }

    override suspend fun saveAuthToken(token: String) {
        dataStore.edit { setAuthTokenEdit(token, it) }
    }

    override suspend fun clearAuthToken() {
        // Removing the key leaves the token absent, as it was before any save.
        dataStore.edit {
            it.remove(ProfileKeys.authTokenKey)
        }
    }

    override fun authTokenFlow(): Flow<String?> = authTokenFlow

    override suspend fun acceptUserAgreement() {
        dataStore.edit { userAgreementShowedEdit(it) }
    }

    /**
     * Unlike the other getters, this builds a new Flow on each call.
     */
    override fun getUserAgreementFlow(): Flow<Boolean> = UserAgreementFlow(dataStore.data)

    override fun getLastOpenedDialogFlow(): Flow<String?> = lastOpenedDialogFlow

    override suspend fun setLastOpenedDialog(value: String) {
        dataStore.edit { setLastOpenedDialogEdit(value, it) }
    }

    override suspend fun setTrialWasOpen() {
        dataStore.edit { setTrialWasOpenEdit(it) }
    }

    /**
     * There is no default, so null means setTrial was never called, which differs from false.
     */
    override val hasTrialFlow: Flow<Boolean?> = dataStore.data.map { prefs ->
        prefs[AppPreferencesStore.Keys.isTrialKey]
    }

    override suspend fun setTrial(hasTrial: Boolean) {
        dataStore.edit { saveTrialEdit(hasTrial, it) }
    }

    override val trialWasOpenFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[AppPreferencesStore.Keys.trialWasOpenKey] ?: false
    }

    /**
     * The read and the write share one edit, which DataStore serializes, so concurrent calls keep
     * every increment. A missing key counts as 0, so the first call stores 1.
     */
    override suspend fun incOpeningAppCounter() {
        dataStore.edit { prefs ->
            val counter = prefs[AppPreferencesStore.Keys.openingsAppKey] ?: 0
            prefs[AppPreferencesStore.Keys.openingsAppKey] = counter + 1
        }
    }

    suspend fun dropCounter() {
        dataStore.edit { it.dropCounterEdit() }
    }

    override fun getAccessibilityDialogFlow(): Flow<Boolean> = accessibilityDialogFlow

    override fun getAccessibilityFlow(): Flow<Boolean> = accessibilityFlow

    override val openingsAppFlow: Flow<Boolean> = openingAppCounterFlow

    companion object {
        /**
         * The delegate is held once in the companion so that only one DataStore opens this file.
         */
        private val dataStoreDelegate = preferencesDataStore(
            name = "AbookSharedPreferences"
        )

        private val Context.datastore by dataStoreDelegate
    }
}
