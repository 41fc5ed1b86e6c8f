/*
 * Gives typed access to the feedback report dialog's views. inflate builds the tree from its
 * layout resource and passes it to bind. bind looks up each required view in a fixed order. It
 * either returns a binding that holds the root, send button, close icon and text field, or throws
 * an exception naming the first view it could not find. getRoot returns that root.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class DialogFeedbackReportBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final MaterialButton sendButton;
    public final ImageView closeButton;
    public final TextInputEditText editText;

    public DialogFeedbackReportBinding(ConstraintLayout root, MaterialButton sendButton, ImageView closeButton, TextInputEditText editText) {
        this.root = root;
        this.sendButton = sendButton;
        this.closeButton = closeButton;
        this.editText = editText;
    }

    public static DialogFeedbackReportBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before testing for null, so breaking out of this block
        // leaves id naming the view that failed. If both close and title are absent, close is
        // reported because it is checked first.
        missingId:
        {
            id = R.id.buttonSend;
            MaterialButton sendButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.editText;
            TextInputEditText editText = (TextInputEditText) AppUtils.findViewByIdRecursive(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The text input layout and the title must exist or binding fails, yet neither is kept
            // in a field.
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) AppUtils.findViewByIdRecursive(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root of another type fails
            // here with a ClassCastException rather than the missing-ID message.
            return new DialogFeedbackReportBinding((ConstraintLayout) rootView, sendButton, closeButton, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogFeedbackReportBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_feedback_report, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
