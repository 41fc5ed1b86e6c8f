/*
 * Delivers text saved by ReportDialog to a fragment; a missing string arrives as empty.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

fun Fragment.setOnReportSaveListener(listener: (String) -> Unit) {
    val setFragmentResultKey = ReportDialog.TAG
    setFragmentResultListener(setFragmentResultKey) { _, bundle ->
        val result = bundle.getString("MESSAGE_KEY").orEmpty()
        listener.invoke(result)
    }
}
