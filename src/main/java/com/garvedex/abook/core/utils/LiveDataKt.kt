/*
 * Helpers that attach LiveData or SingleLiveManager observers to an Activity or to a Fragment's
 * view lifecycle, and turn flows into mapped flows or LiveData. The Fragment versions use
 * viewLifecycleOwner, so observers are removed when the view is destroyed, even though the
 * fragment itself lives on.
 */
package com.garvedex.abook.core.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.garvedex.abook.domain.use_case.common.livedata.SingleLiveManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect

/**
 * Fragment.viewLifecycleOwner throws if the view has not been created, so call this only once the
 * view exists.
 */
inline fun <T, LD : LiveData<T>> Fragment.observe(liveData: LD, crossinline block: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer { block(it) })

inline fun <T, LD : LiveData<T>> AppCompatActivity.observe(liveData: LD, crossinline block: (T) -> Unit) =
    liveData.observe(this, Observer { block(it) })

fun <T> AppCompatActivity.observe(liveManager: SingleLiveManager<T>, block: (T) -> Unit) =
    liveManager.observe(this, block)

fun <T> Fragment.observe(liveManager: SingleLiveManager<T>, block: (T) -> Unit) =
    liveManager.observe(viewLifecycleOwner, block)

inline fun <IN, OUT> Flow<IN>.ioMap(crossinline mapper: suspend (IN) -> OUT): Flow<OUT> = flow {
    collect { value -> emit(mapper(value)) }
}

/**
 * The liveData builder starts collecting when an observer becomes active, and cancels collection
 * some time after all observers go inactive.
 */
inline fun <T> Flow<T>.toLiveData(): LiveData<T> = liveData { collect { emit(it) } }
