/*
 * Contract for screens that expose an observable, nullable current challenge and handle taps on
 * it.
 */
package com.garvedex.abook.featurechallenge.presentation.common

import androidx.lifecycle.LiveData

interface CurrentChallengeHandler {
    val currentChallenge: LiveData<ChallengeInfoUI?>
    fun onCurrentChallengeClick(currentChallenge: ChallengeInfoUI)
}
