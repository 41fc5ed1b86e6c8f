package com.garvedex.abook.core.presentation

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** `val x: T by navArg(key)`: the fragment argument stored under key, read on first use. */
class ArgDelegate<T>(private val fragment: Fragment, private val key: String) : ReadOnlyProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        fragment.requireArguments().get(key) as T
}
