/*
 * Shows a one-off confirmation dialog from a custom inflated layout. The title, description and
 * positive-button label come from string resources, and the caller's action runs only when the
 * positive button is tapped. Each call inflates its own view and creates a new AlertDialog, so
 * nothing is kept from one call to the next.
 */
package com.garvedex.abook.presentation.feedback.common.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.databinding.DialogDefaultBinding

object DefaultDialog {

    private lateinit var binding: DialogDefaultBinding

    fun showContent(
        context: Context?,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes positiveTextRes: Int,
        onPositive: () -> Unit
    ) {
        // A null context shows nothing and never calls onPositive.
        if (context != null) {
            val binding = DialogDefaultBinding.inflate(LayoutInflater.from(context))

            val builder = AlertDialog.Builder(context)
            val dialog = builder.setView(binding.root).create()

            binding.title.text = context.getString(titleRes)
            binding.description.text = context.getString(descriptionRes)
            binding.positiveButton.text = context.getText(positiveTextRes)

            // onPositive runs before dismiss, so the dialog is still on screen while the caller's
            // action executes.
            binding.positiveButton.setOnClickListener {
                onPositive()
                dialog.dismiss()
            }

            binding.negativeButton.setOnClickListener {
                dialog.dismiss()
            }

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }
}
