/*
 * Registers a listener for the bookmark dialog's result and passes on the saved text, or an empty
 * string when it is missing.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

inline fun Fragment.setOnBookmarkSaveListener(crossinline listener: (String) -> Unit) {
    setFragmentResultListener(
        BookmarksDialog.TAG
    ) { _, bundle -> listener(bundle.getString("MESSAGE_KEY").orEmpty()) }
}
