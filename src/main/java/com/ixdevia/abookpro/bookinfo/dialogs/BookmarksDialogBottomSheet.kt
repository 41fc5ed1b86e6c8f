/*
 * A bottom sheet for typing a bookmark note. Once the view exists, it focuses the text field and
 * opens the keyboard. Cancel dismisses the sheet, save passes the field to sendBookmark, and a tap
 * on the touch_outside view goes to hideKeyboardOrDismiss.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.core.view.showKeyboard
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty

class BookmarksDialogBottomSheet : BottomSheetDialogFragment(R.layout.dialog_bookmark) {

	companion object {
		/**
		 * The simple class name; setOnBookmarkSaveListener listens for fragment results under this
		 * key.
		 */
		val TAG: String = BookmarksDialogBottomSheet::class.java.simpleName
	}

	internal val binding by FragmentViewBindingProperty(this, DialogBookmarkBinding::class.java)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.editText.apply {
			requestFocus()
			showKeyboard()
		}
		binding.cancelButton.setOnClickListener { dismiss() }
		binding.saveButton.setOnClickListener { sendBookmark(binding.editText) }
		(dialog as BottomSheetDialog?)?.findViewById<View>(R.id.touch_outside)
			?.setOnClickListener { hideKeyboardOrDismiss(binding.editText) }
	}
}
