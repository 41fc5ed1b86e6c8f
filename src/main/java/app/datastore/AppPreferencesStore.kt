package app.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import platform.CoroutineUtils

interface AppPreferencesStore {
    val openingsAppFlow: Flow<Int>
    val isTrialWasOpen: Flow<Boolean>
    val hasTrial: Flow<Boolean>
    val isTrialFlow: Flow<Boolean>
    suspend fun setTrial(v: Boolean)
    suspend fun markTrialWasOpen()
    suspend fun clearLastOpenedDialog()
    suspend fun setLastOpenedDialog(clazz: String)

    /**
     * These names are the stored preference keys. Renaming one reads a different entry and loses
     * saved values.
     */
    companion object Keys {
        val openingsAppKey = CoroutineUtils.intKey("KEY_OPENINGS_APP")
        val lastOpenedDialogKey = stringPreferencesKey("KEY_LAST_OPENED_DIALOG")
        val isTrialKey = CoroutineUtils.booleanKey("KEY_IS_TRIAL")
        val trialWasOpenKey = CoroutineUtils.booleanKey("KEY_TRIAL_WAS_OPEN")
    }
}
