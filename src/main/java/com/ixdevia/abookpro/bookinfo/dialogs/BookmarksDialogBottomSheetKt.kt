/*
 * Lets a fragment receive saved bookmark text, read from MESSAGE_KEY in results keyed by
 * BookmarksDialogBottomSheet.TAG; an empty string is passed when the key is missing.
 */
@file:JvmName("BookmarksDialogBottomSheetKt")

package com.ixdevia.abookpro.bookinfo.dialogs

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.Fragment

fun Fragment.setOnBookmarkSaveListener(listener: (String) -> Unit) {
	this.setFragmentResultListener(BookmarksDialogBottomSheet.TAG) { _, bundle ->
		listener(bundle.getString("MESSAGE_KEY") ?: "")
	}
}
