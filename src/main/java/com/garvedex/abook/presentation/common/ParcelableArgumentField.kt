/*
 * Delegate returning a Parcelable fragment argument by key.
 */
package com.garvedex.abook.presentation.common

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ParcelableArgumentField<T : Parcelable>(fragment: Fragment, key: String) :
    ArgumentField<T>(fragment, key) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Throws NullPointerException when the arguments are missing or hold no value under that
        // key.
        return args?.getParcelable<T>(key)!!
    }
}
