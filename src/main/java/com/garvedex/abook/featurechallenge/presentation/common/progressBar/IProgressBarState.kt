/*
 * Exposes one mutable LiveData flag holding progress-bar visibility.
 */
package com.garvedex.abook.featurechallenge.presentation.common.progressBar

import androidx.lifecycle.MutableLiveData

interface IProgressBarState {
    val visibility: MutableLiveData<Boolean>
}
