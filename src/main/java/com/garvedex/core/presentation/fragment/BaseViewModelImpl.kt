package com.garvedex.core.presentation.fragment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * View model of the older screens: background work runs in ioScope, which ends when the view
 * model is cleared.
 */
abstract class BaseViewModelImpl : ViewModel(), BaseViewModel {

    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        ioScope.cancel()
        super.onCleared()
    }
}
