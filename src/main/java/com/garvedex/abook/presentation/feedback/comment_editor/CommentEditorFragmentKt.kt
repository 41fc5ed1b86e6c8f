/*
 * Registers a listener for CommentEditorFragment's result under its TAG and unpacks the Bundle,
 * using an empty string for a missing comment and false for a missing or null edit flag.
 */
@file:JvmName("CommentEditorFragmentKt")

package com.garvedex.abook.presentation.feedback.comment_editor

import androidx.fragment.app.Fragment
import com.garvedex.abook.core.presentation.setFragmentResultListener

fun Fragment.setOnMessageResultListener(listener: (message: String, isEdit: Boolean) -> Unit) {
    setFragmentResultListener(CommentEditorFragment.TAG) { _, bundle ->
        val result = bundle.getString(CommentEditorFragment.COMMENT_KEY) ?: ""
        val isEdit: Boolean = bundle.getBoolean(CommentEditorFragment.IS_EDIT_KEY, false)
        listener.invoke(result, isEdit)
    }
}
