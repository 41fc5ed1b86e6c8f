package com.ixdevia.abookpro.bookinfo.dialogs

import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.ixdevia.abookpro.core.view.hideKeyboard

/**
 * Save button of both bookmark sheets: hands the text to setOnBookmarkSaveListener, which listens
 * under BookmarksDialogBottomSheet.TAG, then closes the sheet.
 */
internal fun DialogFragment.sendBookmark(editText: EditText) {
    setFragmentResult(BookmarksDialogBottomSheet.TAG, bundleOf("MESSAGE_KEY" to editText.text?.toString()))
    dismiss()
}

/**
 * A tap outside the sheet first closes the keyboard if it is open, otherwise the sheet.
 */
internal fun DialogFragment.hideKeyboardOrDismiss(editText: EditText) {
    if (ViewCompat.getRootWindowInsets(editText)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
        editText.hideKeyboard()
    } else {
        dismiss()
    }
}
