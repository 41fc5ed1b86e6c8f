/*
 * Shows a dialog whose text field takes focus and opens the keyboard once the view is created.
 * Save publishes the field's text as a fragment result keyed by TAG, then pops the back stack.
 * Cancel only pops the back stack, so no result is sent.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.view.showKeyboardDelayed as showKeyboard

class BookmarksDialog : DialogFragment(R.layout.dialog_bookmark) {

    private val binding by FragmentViewBindingProperty(this, DialogBookmarkBinding::class.java)
    /**
     * Resolved lazily because findNavController needs the fragment to be attached to its host.
     */
    private val navigator by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.editText.apply {
            requestFocus()
            showKeyboard()
        }
        binding.saveButton.setOnClickListener { onOkButtonClick() }
        binding.cancelButton.setOnClickListener { onCancelButtonClick() }
    }

    override fun getTheme(): Int {
        return R.style.AbookDialogFragmentStyle
    }

    private fun onOkButtonClick() {
        setFragmentResult(
            TAG,
            bundleOf(BETWEEN_FRAMES_KEY to binding.editText.text.toString())
        )
        navigator.popBackStack()
    }

    private fun onCancelButtonClick() {
        navigator.popBackStack()
    }

    companion object {
        const val TAG = "BookmarksDialog"
        /**
         * This value must match the literal read in setOnBookmarkSaveListener, which cannot
         * reference this private constant.
         */
        private const val BETWEEN_FRAMES_KEY = "MESSAGE_KEY"
    }
}
