/*
 * Gives typed access to the error snackbar layout: a ConstraintLayout root and its message text.
 * inflate inflates the layout without a parent and hands the root to bind. bind requires two
 * guidelines and the text view to be present, but the binding holds only the root and the message
 * view.
 */
package com.ixdevia.abookpro.ui.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ErrorSnackbarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The child with ID text, looked up in bind and exposed so callers can set the message.
     */
    public final TextView messageView;

    public ErrorSnackbarBinding(
            ConstraintLayout rootView,
            TextView messageView
    ) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ErrorSnackbarBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.error_snackbar, null, false);
        return bind(root);
    }

    public static ErrorSnackbarBinding bind(View rootView) {
        int id;
        id = R.id.guideline;
        Guideline guideline = (Guideline) AppUtils.findChildViewById(rootView, id);
        // Both guidelines must exist or bind throws NullPointerException naming the absent one,
        // and guideline is checked before guideline2.
        if (guideline == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        id = R.id.guideline2;
        Guideline guideline2 = (Guideline) AppUtils.findChildViewById(rootView, id);
        if (guideline2 == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        id = R.id.text;
        TextView messageView = (TextView) AppUtils.findChildViewById(rootView, id);
        if (messageView == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ErrorSnackbarBinding(
                (ConstraintLayout) rootView,
                messageView
        );
    }
}
