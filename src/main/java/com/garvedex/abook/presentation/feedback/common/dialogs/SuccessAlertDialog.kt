/*
 * Shows a success message in a custom dialog built like the error dialog. The title may be null
 * but the description may not, and the ok and close buttons only dismiss it. Each call builds a
 * new dialog from a freshly inflated layout.
 */
package com.garvedex.abook.presentation.feedback.common.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.databinding.DialogSuccessFeedbackBinding

object SuccessAlertDialog {

    private lateinit var binding: DialogSuccessFeedbackBinding

    fun showContent(context: Context?, title: String?, description: String) {
        // With a null context the call does nothing.
        if (context != null) {
            val binding = DialogSuccessFeedbackBinding.inflate(LayoutInflater.from(context))

            val builder = AlertDialog.Builder(context)
            val dialog = builder.setView(binding.root).create()

            binding.title.text = title
            binding.subtitle.text = description
            binding.ok.setOnClickListener {
                dialog.dismiss()
            }

            binding.close.setOnClickListener {
                dialog.dismiss()
            }

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }
}
