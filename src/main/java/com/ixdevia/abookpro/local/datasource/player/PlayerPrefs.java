/*
 * Holds the player's sleep timer preference keys: two long-valued keys built by
 * CoroutineUtils.longKey, named SLEEP_TIMER_INIT_KEY and SLEEP_TIMER_DURATION_KEY.
 */
package com.ixdevia.abookpro.local.datasource.player;

import androidx.datastore.preferences.core.Preferences;

import platform.CoroutineUtils;

public interface PlayerPrefs  {

    public static final class PlayerPrefsKeys {
        public static final PlayerPrefsKeys instance = new PlayerPrefsKeys();
        public static final Preferences.Key<Long> sleepTimerInitKey = CoroutineUtils.longKey("SLEEP_TIMER_INIT_KEY");
        public static final Preferences.Key<Long> sleepTimerDurationKey = CoroutineUtils.longKey("SLEEP_TIMER_DURATION_KEY");
    }

    /**
     * keys refers to the same object as PlayerPrefsKeys.instance, so callers can write
     * PlayerPrefs.keys.
     */
    public static final PlayerPrefsKeys keys = PlayerPrefsKeys.instance;
}
