/*
 * Shows the same bookmark form as a side sheet. onCreateDialog swaps in a SideSheetDialog while
 * the class stays a BottomSheetDialogFragment. After focusing the field and opening the keyboard,
 * it hides the system bars for the dialog window. From API 30 it uses WindowInsetsController, and
 * below that the deprecated immersive flags. Cancel, save and the outside tap are then wired as in
 * the bottom sheet.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.core.view.showKeyboard
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.google.android.material.sidesheet.SideSheetDialog

@Suppress("DEPRECATION")
class BookmarksDialogSideSheet : BottomSheetDialogFragment(R.layout.dialog_bookmark) {

	companion object {
		val TAG: String = BookmarksDialogSideSheet::class.java.simpleName
	}

	internal val binding by FragmentViewBindingProperty(this, DialogBookmarkBinding::class.java)

	/**
	 * The SideSheetDialog cast in onViewCreated depends on this override; with the default dialog,
	 * that cast would throw.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SideSheetDialog(requireContext())

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.editText.apply {
			requestFocus()
			showKeyboard()
		}
		dialog?.run {
			// windowInsetsController exists only from API 30, which is VERSION_CODES.R.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				window?.let {
					it.decorView?.windowInsetsController?.apply {
						// A swipe brings the bars back for a short time, and then they hide again.
						systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
						hide(WindowInsets.Type.systemBars())
					}
				}
			} else {
				// The LAYOUT_ flags lay content out behind the bars, so it does not jump when they
				// hide.
				window?.decorView?.also {
					@Suppress("DEPRECATION")
					it.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
						or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						or View.SYSTEM_UI_FLAG_FULLSCREEN)
				}
			}
		}
		binding.cancelButton.setOnClickListener { dismiss() }
		binding.saveButton.setOnClickListener { sendBookmark(binding.editText) }
		(dialog as SideSheetDialog?)?.findViewById<View>(R.id.touch_outside)
			?.setOnClickListener { hideKeyboardOrDismiss(binding.editText) }
	}
}
