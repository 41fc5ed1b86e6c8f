/*
 * View binding for the bookmark dialog layout: inflate builds the view tree and bind resolves the
 * cancel and save buttons, the edit text and the title into final fields. Lookups run in a fixed
 * order, and the first absent view ends bind with a NullPointerException naming its id. The text
 * input layout must be present but is not kept.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

public final class DialogBookmarkBinding implements ViewBinding {
    /**
     * Kept as a plain View because bind wraps the passed view without a cast, so any root type is
     * accepted.
     */
    public final View root;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final TextInputEditText editText;
    public final MaterialTextView title;

    public DialogBookmarkBinding(View root, MaterialButton cancelButton, MaterialButton saveButton, TextInputEditText editText, MaterialTextView title) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.editText = editText;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogBookmarkBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_bookmark, null, false));
    }

    public static DialogBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attach false lets the root take layout params from the
        // parent. The view is added by hand only when attachToParent is true, so a null parent
        // with attachToParent set fails at addView.
        View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBookmarkBinding bind(View view) {
        // id2 follows each lookup so the throw can name the missing view: if btnCancel and btnSave
        // exist but editText does not, id2 holds editText when the chain falls through.
        int id2 = R.id.btnCancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            id2 = R.id.btnSave;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (saveButton != null) {
                id2 = R.id.editText;
                TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editText);
                if (editText != null) {
                    id2 = R.id.textInputLayout;
                    // Only presence is checked; the result is discarded and no field exposes it.
                    if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout)) != null) {
                        id2 = R.id.title;
                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            return new DialogBookmarkBinding(view, cancelButton, saveButton, editText, title);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id2 into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
