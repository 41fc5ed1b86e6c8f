/*
 * Maps a value to a LiveData that emits it once when non-null and stays without a value for null.
 */
package com.ixdevia.abookpro.android.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.EmptyCoroutineContext

class MapNotNullFilterLiveDataBuilder : (Any?) -> LiveData<Any> {

    override fun invoke(value: Any?): LiveData<Any> {
        // The 5000 ms timeout keeps the block alive briefly between observers.
        return liveData(EmptyCoroutineContext, 5000L) {
            if (value != null)
                emit(value)
        }
    }
}
