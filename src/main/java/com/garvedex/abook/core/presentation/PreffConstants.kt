/*
 * Holds the preference keys for the auth token and the playback speed.
 */
package com.garvedex.abook.core.presentation

object PreffConstants {
    const val KEY_TOKEN = "key_token"
    const val KEY_PLAYER_SPEED = "key_player_speed"
}
