/*
 * A singleton that holds the current PlayerSource as LiveData shared across the app.
 */
package com.garvedex.abook.presentation.player.general

import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.presentation.player.base.PlayerSource

object PlayerConfig {
	val source = MutableLiveData<PlayerSource>()
}
