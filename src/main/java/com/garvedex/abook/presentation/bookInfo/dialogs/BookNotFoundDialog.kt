/*
 * Shows an error dialog saying the book was not found, built on the shared error-feedback layout.
 * OK dismisses the dialog and then runs the caller's callback, while close only dismisses. When
 * the context is null, nothing is inflated or shown.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.DialogErrorFeedbackBinding

object BookNotFoundDialog {
  /**
   * Reassigned on every call, so it only refers to the views of the most recently shown dialog.
   */
  private lateinit var binding: DialogErrorFeedbackBinding

  fun showContent(context: Context?, onOkClickListener: () -> Unit) {
      context?.let {
          binding = DialogErrorFeedbackBinding.inflate(LayoutInflater.from(context))

          val builder = AlertDialog.Builder(context).setView(binding.root)
          val dialog: AlertDialog = builder.create()

          binding.ok.setOnClickListener {
              dialog.dismiss()
              onOkClickListener()
          }
          binding.cardView.radius = 0f
          binding.subtitle.text = context.getString(R.string.book_not_found)
          binding.close.setOnClickListener { dialog.dismiss() }

          // A transparent window background leaves only the inflated layout visible.
          dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
          dialog.show()
      }
  }
}
