/*
 * Builds, for one value, a LiveData that emits it once if it is non-null and never emits for null.
 */
package com.ixdevia.abookpro.android.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.EmptyCoroutineContext

internal class FilterNotNullLiveDataBuilder : (Any?) -> LiveData<Any> {

    override fun invoke(value: Any?): LiveData<Any> {
        // The block is cancelled 5000 ms after the last observer leaves.
        return liveData<Any>(EmptyCoroutineContext, 5000L) {
            if (value != null)
                emit(value)
        }
    }
}
