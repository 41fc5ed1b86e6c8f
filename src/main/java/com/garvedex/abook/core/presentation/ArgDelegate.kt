package com.garvedex.abook.core.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** `val x: T by navArg(key)`: the fragment argument stored under key, read on first use; a `var` writes it back there. */
class ArgDelegate<T>(private val fragment: Fragment, private val key: String) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        fragment.requireArguments().get(key) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        fragment.requireArguments().putAll(bundleOf(key to value))
}
