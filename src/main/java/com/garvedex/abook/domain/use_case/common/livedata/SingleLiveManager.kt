/*
 * Wraps a SingleLiveEvent so callers can post a value or a preset default and observe it with a
 * plain lambda.
 */
package com.garvedex.abook.domain.use_case.common.livedata

import androidx.lifecycle.LifecycleOwner
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent

class SingleLiveManager<T>(val defValue: T? = null) {

    val event: SingleLiveEvent<T> = SingleLiveEvent()

    fun call(data: T) {
        // postValue works from any thread, and rapid posts may collapse to the last.
        event.postValue(data)
    }

    fun call() {
        // With no default, this posts nothing.
        defValue ?: return
        event.postValue(defValue)
    }

    fun observe(owner: LifecycleOwner, observer: (t: T) -> Unit) {
        event.observe(owner) {
            observer(it)
        }
    }

}
