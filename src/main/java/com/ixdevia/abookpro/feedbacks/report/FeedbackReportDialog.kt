/*
 * Collects a free-text report about one feedback item and passes it to the feedbacks view model.
 * Once the view exists it focuses the text field and opens the keyboard, then waits for one of two
 * buttons; both buttons close the dialog.
 */
package com.ixdevia.abookpro.feedbacks.report

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.showKeyboardDelayed as showKeyboard
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.feedbacks.databinding.DialogFeedbackReportBinding
import com.ixdevia.abookpro.feedbacks.list.FeedbacksViewModel

class FeedbackReportDialog : DialogFragment(R.layout.dialog_feedback_report) {

    /**
     * Resolved on first use, after the dialog is attached; the view model's owner lookup reads it.
     */
    internal val navigator by lazy { findNavController() }

    // Shares the view model with the previous back stack entry when there is one.
    private val viewModel: FeedbacksViewModel by viewModels(ownerProducer = {
        navigator.previousBackStackEntry ?: this
    })
    private val navArgs: FeedbackReportDialogArgs by navArgs()
    private val binding: DialogFeedbackReportBinding by FragmentViewBindingProperty(this, DialogFeedbackReportBinding::class.java)

    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Focus comes first so the keyboard opens for this field.
        editText.requestFocus()
        editText.showKeyboard()

        closeButton.setOnClickListener { dismiss() }
        sendButton.setOnClickListener {
            // An empty field is sent as "". The reported feedback id comes from the navigation
            // arguments.
            viewModel.report(navArgs.feedbackId, editText.text?.toString().orEmpty())
            // Closes straight after the call, without waiting for any result.
            dismiss()
        }
    }
}
