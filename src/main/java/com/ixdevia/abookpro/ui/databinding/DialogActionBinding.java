/*
 * Gives typed access to the action dialog layout: a LinearLayout root with cancel and confirm
 * buttons and a description text. Both inflate methods inflate the dialog_action layout and hand
 * the root to bind. bind looks up each child by ID and builds the binding only when all three
 * exist.
 */
package com.ixdevia.abookpro.ui.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class DialogActionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final MaterialTextView descriptionView;

    public DialogActionBinding(
            LinearLayout rootView,
            MaterialButton cancelButton,
            MaterialButton confirmButton,
            MaterialTextView descriptionView
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is passed with attach set to false so that its layout params apply to the root.
     * The root is added by hand only when attachToParent is true, and the binding always wraps the
     * inflated root.
     */
    public static DialogActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogActionBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not turned into layout
        // params, so the container the caller adds it to supplies them.
        View root = inflater.inflate(R.layout.dialog_action, null, false);
        return bind(root);
    }

    public static DialogActionBinding bind(View rootView) {
        int id;
        id = R.id.cancel;
        MaterialButton cancelButton = (MaterialButton) AppUtils.findChildViewById(rootView, id);
        // Lookups run cancel, confirm, description, so the first absent ID is the one reported.
        // For example, a layout lacking only description fails with that ID's full
        // package:type/entry resource name.
        if (cancelButton == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        id = R.id.confirm;
        MaterialButton confirmButton = (MaterialButton) AppUtils.findChildViewById(rootView, id);
        if (confirmButton == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        id = R.id.description;
        MaterialTextView descriptionView = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
        if (descriptionView == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        // A layout whose root is not a LinearLayout fails this cast with ClassCastException.
        return new DialogActionBinding(
                (LinearLayout) rootView,
                cancelButton,
                confirmButton,
                descriptionView
        );
    }
}
