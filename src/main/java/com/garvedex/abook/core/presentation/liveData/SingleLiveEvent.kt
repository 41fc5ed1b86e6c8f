package com.garvedex.abook.core.presentation.liveData

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData that hands each new value to one observer once (events: navigation, messages). */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by setValue and cleared by compareAndSet in the first observer callback to see it, so
     * with several observers only one gets each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    /**
     * postValue ends up here on the main thread, so posted values are marked pending too.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
