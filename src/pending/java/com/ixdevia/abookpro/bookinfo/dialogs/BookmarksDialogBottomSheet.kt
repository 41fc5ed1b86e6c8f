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
		 * Fragment tag, also passed to x1_2.H by setOnBookmarkSaveListener.
		 */
		val TAG: String = BookmarksDialogBottomSheet::class.java.simpleName
	}

	internal val binding by FragmentViewBindingProperty(this, DialogBookmarkBinding::class.java)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Focus moves to the field before showKeyboard, so the keyboard opens for it.
		binding.editText.apply {
			requestFocus()
			showKeyboard()
		}
		// ClickHandler kind 0 casts its fragment to BookmarksDialogBottomSheet, so it only works
		// with this class.
		binding.cancelButton.setOnClickListener(ClickHandler(0, this))
		binding.saveButton.setOnClickListener(DialogClickListener(0, this))
		(dialog as BottomSheetDialog?)?.findViewById<View>(R.id.touch_outside)
			?.setOnClickListener(ActionClickListener(0, binding, this))
	}
}
