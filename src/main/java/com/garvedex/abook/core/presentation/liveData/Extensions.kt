/*
 * Helpers that tie fragments and LiveData together: one collects a Flow in the fragment's
 * lifecycle scope, the other maps LiveData through switchMap into a new value holder.
 */
package com.garvedex.abook.core.presentation.liveData

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

fun <E> Fragment.collect(
    flow: Flow<E>,
    collector: suspend (value: E) -> Unit
) {
    lifecycleScope.launchWhenCreated {
        // collectLatest cancels a collector that is still running when a newer value arrives.
        flow.collectLatest { collector.invoke(it) }
    }
}

inline fun <IN, OUT> LiveData<IN>.mapDistinct(crossinline mapper: (IN) -> OUT): LiveData<OUT> {
    return switchMap {
        MutableLiveData(mapper(it))
    }
}
