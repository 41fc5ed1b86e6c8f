/*
 * Wraps a SingleLiveEvent so callers can post a value or a preset default, and observe it with a
 * plain lambda.
 */
package com.garvedex.abook.presentation.player.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class SingleLiveManager<T>(private val defValue: T? = null) {
    val event = SingleLiveEvent<T>()

    fun call(data: T) {
        event.postValue(data)
    }

    /**
     * Posts nothing when no default was given.
     */
    fun call() {
        defValue?.apply {
            event.postValue(this)
        }
    }

    fun observe(owner: LifecycleOwner, observer: (T)->Unit){
        event.observe(owner, Observer { event -> observer(event) })
    }
}
