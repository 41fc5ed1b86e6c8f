/*
 * Keys and the length limit shared by the comment editor and whoever opens it, plus a helper that
 * unpacks the editor's result. The editor writes the text and the edit flag under these keys, and
 * the helper reads them back.
 */
@file:JvmName("CommentEditorFragmentKt")

package com.ixdevia.abookpro.feedbacks.editor

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.Fragment

internal const val REQUEST_KEY = "CommentEditorFragment:REQUEST_KEY"
internal const val MESSAGE_KEY = "CommentEditorFragment:MESSAGE_KEY"
internal const val IS_EDIT_KEY = "CommentEditorFragment:IS_EDIT_KEY"
internal const val MAX_LENGTH = 500

internal fun Fragment.setOnMessageChangeListener(listener: (Boolean, String) -> Unit) {
    // Registers for the result the comment editor posts under REQUEST_KEY
    this.setFragmentResultListener(REQUEST_KEY) { _, result ->
        val isEdit = result.getBoolean(IS_EDIT_KEY)
        // A missing flag reads as false and a missing message as an empty string.
        listener(isEdit, result.getString(MESSAGE_KEY) ?: "")
    }
}
