/*
 * Delegate that holds its value only weakly, so reads return null once the object is collected.
 */
package com.garvedex.abook.presentation.common

import java.lang.ref.WeakReference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakRef<T>(obj: T? = null) : ReadWriteProperty<Any?, T?> {

    /**
     * A null argument stores no reference at all.
     */
    private var wref = obj?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = wref?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        wref = value?.let { WeakReference(it) }
    }
}
