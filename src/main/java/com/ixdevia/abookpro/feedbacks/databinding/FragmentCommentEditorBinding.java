/*
 * Gives typed access to the comment editor screen's input field, send button, character counter
 * and toolbar. inflate builds the layout and hands it to bind, which looks up the four views in
 * that order. bind throws a NullPointerException naming the first absent view, and otherwise wraps
 * all four with the LinearLayout root that getRoot returns.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentCommentEditorBinding implements BindingRoot {

    public final LinearLayout root;
    public final TextInputEditText inputField;
    public final MaterialButton sendCommentButton;
    public final MaterialTextView counter;
    public final MaterialToolbar toolbar;

    public FragmentCommentEditorBinding(LinearLayout root, TextInputEditText inputField, MaterialButton sendCommentButton, MaterialTextView counter, MaterialToolbar toolbar) {
        this.root = root;
        this.inputField = inputField;
        this.sendCommentButton = sendCommentButton;
        this.counter = counter;
        this.toolbar = toolbar;
    }

    public static FragmentCommentEditorBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this labeled block and skips the return. id still holds the
        // ID of the failed lookup, which the exception message then names.
        missingId:
        {
            id = R.id.inputFieldEditText;
            TextInputEditText inputField = (TextInputEditText) AppUtils.findViewByIdRecursive(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.sendCommentButton;
            MaterialButton sendCommentButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (sendCommentButton == null) {
                break missingId;
            }

            id = R.id.textInputCounter;
            MaterialTextView counter = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentCommentEditorBinding((LinearLayout) rootView, inputField, sendCommentButton, counter, toolbar);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentCommentEditorBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached. The root's layout_ attributes
        // are therefore not applied, and the caller must add the view to its container itself.
        View root = inflater.inflate(R.layout.fragment_comment_editor, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
