/*
 * Implements that interface with a visibility flag that starts as true before any update.
 */
package com.garvedex.abook.featurechallenge.presentation.common.progressBar

import androidx.lifecycle.MutableLiveData

class ProgressBarState : IProgressBarState {
    override val visibility: MutableLiveData<Boolean> = MutableLiveData(true)
}
