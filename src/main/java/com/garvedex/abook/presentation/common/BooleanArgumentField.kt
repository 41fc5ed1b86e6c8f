package com.garvedex.abook.presentation.common

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate returning the boolean argument for key: a missing key gives false, and missing
 * arguments throw.
 */
class BooleanArgumentField(fragment: Fragment, key: String) : ArgumentField<Boolean>(fragment, key) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return args!!.getBoolean(key)
    }
}
