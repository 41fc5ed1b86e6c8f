/*
 * Runs a callback whenever the activity's fragment manager delivers a result under the given tag,
 * ignoring its bundle.
 */
package com.ixdevia.abookpro.core.dialogs

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showDialog(tag: String, listener: () -> Unit) {
    supportFragmentManager.setFragmentResultListener(tag, this) { _, _ -> listener.invoke() }
}
