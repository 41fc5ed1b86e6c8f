/*
 * Declares the contract for app preference state: four flows expose stored values, four suspend
 * setters write them, and the companion holds the key that names each stored entry. Only the trial
 * flow and the last-opened-dialog flow emit nullable values.
 */
package app.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import platform.CoroutineUtils

interface AppPreferencesStore {
    val openingsAppFlow: Flow<Boolean>
    val trialWasOpenFlow: Flow<Boolean>
    val hasTrialFlow: Flow<Boolean?>
    fun getLastOpenedDialogFlow(): Flow<String?>
    suspend fun setTrial(hasTrial: Boolean)
    suspend fun setTrialWasOpen()
    suspend fun incOpeningAppCounter()
    suspend fun setLastOpenedDialog(value: String)

    /**
     * Each key is a fixed string name, so renaming one leaves values stored under the old name
     * unreachable.
     */
    companion object Keys {
        val openingsAppKey = CoroutineUtils.intKey("KEY_OPENINGS_APP")
        val lastOpenedDialogKey = stringPreferencesKey("KEY_LAST_OPENED_DIALOG")
        val isTrialKey = CoroutineUtils.booleanKey("KEY_IS_TRIAL")
        val trialWasOpenKey = CoroutineUtils.booleanKey("KEY_TRIAL_WAS_OPEN")
    }
}
