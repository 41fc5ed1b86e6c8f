/*
 * Shows a bottom sheet with a description and confirm/cancel buttons, reporting the result for an
 * optional book to a BookDialogListener. Confirm passes the book to onBookSelected. The cancel
 * button and root taps only dismiss. A back press or outside tap reaches onDialogCancelled through
 * onCancel.
 */
package com.ixdevia.abookpro.core.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.ui.databinding.DialogActionBinding

class ActionBottomSheetDialog(
    private val description: String,
    internal val callback: BookDialogListener,
    val book: Book?,
) : BaseBottomSheetFragment<DialogActionBinding>(DialogActionBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.descriptionView.text = description
        setupListeners()
    }

    override fun setupListeners() {
        // Keeps the base rule that tapping the root view dismisses the sheet.
        super.setupListeners()

        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }

        // Confirming hands the book back to the listener (the screen deletes it), then closes
        binding!!.confirmButton.setOnClickListener {
            callback.onBookSelected(book)
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Only cancellation arrives here, because dismiss() from either button does not call
        // onCancel.
        callback.onDialogCancelled()
    }
}
