@file:JvmName("BookmarksDialogBottomSheetKt")

package com.ixdevia.abookpro.bookinfo.dialogs

import androidx.compose.material.x1_2
import androidx.fragment.app.Fragment

/**
 * Calls listener with the bundle's MESSAGE_KEY string, or an empty string when that key is absent.
 */
fun Fragment.setOnBookmarkSaveListener(listener: (String) -> Unit) {
	x1_2.H(this, BookmarksDialogBottomSheet.TAG) { _, bundle ->
		listener(bundle.getString("MESSAGE_KEY") ?: "")
	}
}
