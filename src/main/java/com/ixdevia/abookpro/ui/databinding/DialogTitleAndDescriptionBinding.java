/*
 * Gives typed access to the title-and-description dialog layout: a LinearLayout root with cancel
 * and confirm buttons plus description and title texts. inflate inflates the layout without a
 * parent and passes the root to bind. bind resolves each child by ID and returns a binding only
 * when all four are present.
 */
package com.ixdevia.abookpro.ui.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTitleAndDescriptionBinding implements ViewBinding {

    /**
     * The same view that getRoot returns, typed as the layout's LinearLayout root.
     */
    public final LinearLayout rootView;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final MaterialTextView descriptionView;

    public final MaterialTextView titleView;

    public DialogTitleAndDescriptionBinding(
            LinearLayout rootView,
            MaterialButton cancelButton,
            MaterialButton confirmButton,
            MaterialTextView descriptionView,
            MaterialTextView titleView
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogTitleAndDescriptionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the caller adds the
        // view to a container.
        View root = inflater.inflate(R.layout.dialog_title_and_description, null, false);
        return bind(root);
    }

    public static DialogTitleAndDescriptionBinding bind(View rootView) {
        int id;
        id = R.id.cancel;
        MaterialButton cancelButton = (MaterialButton) AppUtils.findChildViewById(rootView, id);
        // Children are checked in the order cancel, confirm, description, title. A layout missing
        // both description and title therefore reports description, using its full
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

        // title is the only child this binding has that DialogActionBinding lacks. The other three
        // IDs and the lookup order match it.
        id = R.id.title;
        MaterialTextView titleView = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
        if (titleView == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException here, after all four lookups have passed.
        return new DialogTitleAndDescriptionBinding(
                (LinearLayout) rootView,
                cancelButton,
                confirmButton,
                descriptionView,
                titleView
        );
    }
}
