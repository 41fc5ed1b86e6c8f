/*
 * View binding for the dialog_book_in_order layout. bind checks five required children, then keeps
 * the cancel and send buttons and the text field alongside the root ConstraintLayout.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class DialogBookInOrderBinding implements BindingRoot {
    public final MaterialButton cancelButton;
    public final TextInputEditText editText;
    public final ConstraintLayout root;
    public final MaterialButton sendButton;

    /**
     * materialButton is the cancel button and materialButton2 the send button; swapping them in a
     * call would swap the fields with no error.
     */
    public DialogBookInOrderBinding(final ConstraintLayout constraintLayout,
            final MaterialButton materialButton, final MaterialButton materialButton2,
            final TextInputEditText textInputEditText) {
        this.root = constraintLayout;
        this.cancelButton = materialButton;
        this.sendButton = materialButton2;
        this.editText = textInputEditText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static DialogBookInOrderBinding bind(final View view) {
        int id = R.id.buttonCancel;
        final MaterialButton materialButton = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
        if (materialButton != null) {
            id = R.id.buttonSend;
            final MaterialButton materialButton2 = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
            if (materialButton2 != null) {
                id = R.id.editText;
                final TextInputEditText textInputEditText = (TextInputEditText) AppUtils.findViewByIdRecursive(view, id);
                if (textInputEditText != null) {
                    // textInputLayout and then title are only checked for presence and are not
                    // kept in the binding; a missing one still makes bind throw.
                    id = R.id.textInputLayout;
                    if (((TextInputLayout) AppUtils.findViewByIdRecursive(view, id)) != null) {
                        id = R.id.title;
                        if (((MaterialTextView) AppUtils.findViewByIdRecursive(view, id)) != null) {
                            return new DialogBookInOrderBinding((ConstraintLayout) view, materialButton, materialButton2, textInputEditText);
                        }
                    }
                }
            }
        }
        // id holds the last id checked. A missing buttonSend, for example, leaves id as buttonSend
        // and the message names it, since editText is not looked up.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogBookInOrderBinding inflate(final LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the returned binding's root is a detached
        // view.
        return bind(layoutInflater.inflate(R.layout.dialog_book_in_order, null, false));
    }
}
