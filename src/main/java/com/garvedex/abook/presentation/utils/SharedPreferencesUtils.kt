/*
 * Wraps a SharedPreferences instance to keep one-time flags. They record whether the feedback
 * tutorial, privacy policy and search-author tutorial were shown, and whether the telephone
 * permission was asked. Each setter writes asynchronously with apply, and each getter supplies its
 * own default when the key is absent.
 */
package com.garvedex.abook.presentation.utils

import android.content.SharedPreferences

class SharedPreferencesUtils(private val sharedPreferences: SharedPreferences) {

    /**
     * Defaults to true, so the tutorial counts as due on first run until
     * setTutorialVisibilityState(false) stores otherwise.
     */
    fun isFeedbackTutorialShow() =
        sharedPreferences.getBoolean(KEY_IS_NEED_SHOW_FEEDBACK_TUTORIAL, true)

    fun setTutorialVisibilityState(isNeed: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_NEED_SHOW_FEEDBACK_TUTORIAL, isNeed).apply()
    }

    fun telephonePermissionAsked() {
        sharedPreferences.edit().putBoolean(KEY_BOOK_INFO_TEL_PERMISSION_ASKED, true).apply()
    }

    fun isTelephonePermissionAsked() =
        sharedPreferences.getBoolean(KEY_BOOK_INFO_TEL_PERMISSION_ASKED, false)

    /**
     * Reads true only after privacyPolicyShowed has stored it; an absent key reads false.
     */
    fun isPrivacyPolicyShowed() =
        sharedPreferences.getBoolean(KEY_IS_NEED_SHOW_PRIVACY_POLICY, false)

    fun privacyPolicyShowed() {
        sharedPreferences.edit().putBoolean(KEY_IS_NEED_SHOW_PRIVACY_POLICY, true).apply()
    }

    fun isSearchAuthorTutorialShowed(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_NEED_SHOW_SEARCH_AUTHOR_TUTORIAL, false)
    }

    fun searchAuthorTutorialShowed() {
        sharedPreferences.edit().putBoolean(KEY_IS_NEED_SHOW_SEARCH_AUTHOR_TUTORIAL, true).apply()
    }

    private companion object {
        private const val KEY_BOOK_INFO_TEL_PERMISSION_ASKED = "key_book_info_telephone_asked"
        private const val KEY_IS_NEED_SHOW_PRIVACY_POLICY = "key_is_need_show_privacy_policy"
        private const val KEY_IS_NEED_SHOW_FEEDBACK_TUTORIAL =
            "KEY_IS_NEED_SHOW_FEEDBACK_TUTORIAL"
        private const val KEY_IS_NEED_SHOW_SEARCH_AUTHOR_TUTORIAL =
            "key_is_need_show_search_author_tutorial"
    }
}
