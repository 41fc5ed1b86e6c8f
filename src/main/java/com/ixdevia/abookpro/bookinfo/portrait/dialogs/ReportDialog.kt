/*
 * Collects a free-text report in a bottom sheet that reuses the bookmark layout, retitled and
 * rehinted, with focus and keyboard on the field at open. Save publishes the text as a fragment
 * result under TAG and closes; cancel or an outside tap closes without publishing.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.core.dialogs.BaseBottomSheetFragment
import com.ixdevia.abookpro.core.view.showKeyboard

class ReportDialog :
    BaseBottomSheetFragment<DialogBookmarkBinding>(DialogBookmarkBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            title.text = getString(R.string.report_dialog_title)
            val hint = getString(R.string.report_dialog_hint)
            editText.apply {
                this.hint = hint
                requestFocus()
                showKeyboard(this)
            }
        }
        setupListeners()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding!!.apply {
            cancelButton.setOnClickListener { dismiss() }
            saveButton.setOnClickListener {
                // TAG and "MESSAGE_KEY" must match what setOnReportSaveListener reads.
                setFragmentResult(TAG, bundleOf("MESSAGE_KEY" to editText.text.toString()))
                dismiss()
            }
            // Tapping the sheet background only drops focus from the field.
            root.setOnClickListener { editText.clearFocus() }
            // When dialog is null the cast gives null, and no outside-tap handler is attached.
            val touchOutside = (dialog as BottomSheetDialog?)?.findViewById<View>(R.id.touch_outside)
            touchOutside?.setOnClickListener {
                editText.clearFocus()
                dismiss()
            }
        }
    }

    companion object {
        val TAG: String = ReportDialog::class.java.simpleName
    }
}
