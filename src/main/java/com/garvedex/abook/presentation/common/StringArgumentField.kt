/*
 * Property delegates that read a String by key from args, in a required and an optional form.
 */
package com.garvedex.abook.presentation.common

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

sealed class StringArgumentField(
    fragment: Fragment, key: String
) : ArgumentField<String?>(fragment, key) {

    class NotNullable(fragment: Fragment, key: String) : StringArgumentField(fragment, key) {
        /**
         * Throws when the key or args is missing.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = get()!!
    }

    class Nullable(fragment: Fragment, key: String) : StringArgumentField(fragment, key) {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = get()
    }

    /**
     * Returns null when args is null or the key is absent.
     */
    protected fun get(): String? {
        return args?.getString(key)
    }
}
