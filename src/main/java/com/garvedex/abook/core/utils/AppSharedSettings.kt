/*
 * Wraps the app's private SharedPreferences file with typed getters and setters for theme,
 * orientation, sync flags, a dialog flag, an app-open counter, the auth token and an ads flag.
 * Every instance opens the same named file, so separately created instances see each other's
 * writes. Writes use apply, which updates memory at once and persists in the background. The sync
 * flags default to true, meaning syncing is needed, until setFavoriteIsSynced or setViewedIsSynced
 * clears them; syncAll sets both back to true.
 */
package com.garvedex.abook.core.utils

import android.content.Context
import com.garvedex.abook.core.presentation.isTabletMode

class AppSharedSettings(private val context: Context) {

    companion object {
        const val APP_SHARED_NAME = "AbookSharedPreferences"
        private const val KEY_IS_DARK_THEME_ENABLE = "key_is_dark_theme_enable"
        private const val KEY_IS_NEED_USE_VERTICAL_UI = "key_is_need_use_vertical_ui"
        private const val KEY_IS_NEED_SYNC_FAVORITE = "key_is_need_sync_favorite"
        private const val KEY_IS_NEED_SYNC_VIEWED = "key_is_need_sync_viewed"

        private const val KEY_MY_BOOK_DIALOG_NEED_SHOW = "KEY_MY_BOOK_DIALOG_NEED_SHOW "
        private const val KEY_COUNTER_APP_OPEN = "KEY_COUNTER_APP_OPEN"

        private const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        private const val KEY_COLD_START = "KEY_COLD_START_UP"
    }

    private val preferences = context.getSharedPreferences(APP_SHARED_NAME, Context.MODE_PRIVATE)

    /**
     * Kept in memory only, not in preferences, so it is true again for every new instance.
     */
    var COLD_START_FLAG = true

    fun isDarkTheme() = preferences.getBoolean(KEY_IS_DARK_THEME_ENABLE, false)

    /**
     * The outer apply is Kotlin's scope function and returns the Editor; the inner apply() is what
     * writes the change.
     */
    fun updateDarkThemeState(isEnable: Boolean) =
        preferences.edit().apply { putBoolean(KEY_IS_DARK_THEME_ENABLE, isEnable).apply() }

    /**
     * With no saved choice, the vertical UI is used when context.isTabletMode() returns false.
     */
    fun isNeedUseVerticalUI() =
        preferences.getBoolean(KEY_IS_NEED_USE_VERTICAL_UI, !context.isTabletMode())

    fun updateIsNeedUseVerticalUI(isNeed: Boolean) =
        preferences.edit().apply { putBoolean(KEY_IS_NEED_USE_VERTICAL_UI, isNeed).apply() }

    fun getIsNeedSyncFavorite() = preferences.getBoolean(KEY_IS_NEED_SYNC_FAVORITE, true)

    fun viewedIsNeedSync() = preferences.getBoolean(KEY_IS_NEED_SYNC_VIEWED, true)

    fun deleteFavoriteIsSynced() {
        var editor = preferences.edit()
        editor.putBoolean(KEY_IS_NEED_SYNC_FAVORITE, true)
        editor.apply()
    }

    fun getNeedShowMyBookDialog() = preferences.getBoolean(KEY_MY_BOOK_DIALOG_NEED_SHOW, true)

    fun myBookDialogShowed() =
        preferences.edit().putBoolean(KEY_MY_BOOK_DIALOG_NEED_SHOW, false).apply()

    fun setFavoriteIsSynced() {
        var editor = preferences.edit()
        editor.putBoolean(KEY_IS_NEED_SYNC_FAVORITE, false)
        editor.apply()
    }

    fun setViewedIsSynced() {
        var editor = preferences.edit()
        editor.putBoolean(KEY_IS_NEED_SYNC_VIEWED, false)
        editor.apply()
    }


    fun deleteViewedIsSynced() {
        var editor = preferences.edit()
        editor.putBoolean(KEY_IS_NEED_SYNC_VIEWED, true)
        editor.apply()
    }

    /**
     * Passing null removes the stored token, so isAuth and isLoggedIn both become false.
     */
    fun saveAuthToken(token: String?) =
        preferences.edit().putString(KEY_AUTH_TOKEN, token).apply()

    /**
     * True only for a stored non-empty token; a null or empty token gives false.
     */
    fun isAuth() = getAuthToken()?.isNotEmpty() ?: false

    // Counts app openings; returns true and resets the counter once it has reached 2.
    fun hasShowAdDialog() : Boolean {
        // From a fresh state, calls read 0 and 1, store 1 and 2, and return false. The third call
        // reads 2, stores 0 and returns true, so true comes on every third call.
        val counter = preferences.getInt(KEY_COUNTER_APP_OPEN, 0)
            preferences.edit().apply {
                if(counter>=2){
                    putInt(KEY_COUNTER_APP_OPEN, 0)
                } else{
                    putInt(KEY_COUNTER_APP_OPEN,counter+1)
                }
            }.apply()
            return counter >= 2
    }

    fun getAuthToken() = preferences.getString(KEY_AUTH_TOKEN, null)

    /**
     * Reads true until setAdsFlag stores a value.
     */
    fun getAdsFlag() = preferences.getBoolean(KEY_COLD_START,true)

    fun setAdsFlag(state:Boolean) = preferences.edit().putBoolean(KEY_COLD_START, state).apply()

    /**
     * Unlike isAuth, an empty stored token still counts as logged in here.
     */
    fun isLoggedIn(): Boolean = getAuthToken() != null

    // Property forms of the accessors above, as the Kotlin callers read them
    val authToken: String? @JvmName("authTokenValue") get() = getAuthToken()
    var adsFlag: Boolean
        @JvmName("adsFlagValue") get() = getAdsFlag()
        @JvmName("adsFlagUpdate") set(value) = setAdsFlag(value)
    val isDarkTheme: Boolean @JvmName("isDarkThemeValue") get() = isDarkTheme()
    val isNeedUseVerticalUI: Boolean @JvmName("isNeedUseVerticalUIValue") get() = isNeedUseVerticalUI()

    fun syncAll(){
        deleteViewedIsSynced()
        deleteFavoriteIsSynced()
    }
}
