/*
 * Gives typed access to one filter option row: a radio button, a name label and a stroke view.
 * bind resolves the three in that order and throws an exception naming the first one missing.
 * Otherwise it keeps them with the ConstraintLayout root that getRoot returns.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemFilterBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final MaterialRadioButton checkbox;
    public final MaterialTextView name;
    /**
     * The stroke is typed as a plain View, so bind needs no cast for it and any widget type at
     * this ID is accepted.
     */
    public final View stroke;

    public ItemFilterBinding(ConstraintLayout root, MaterialRadioButton checkbox, MaterialTextView name, View stroke) {
        this.root = root;
        this.checkbox = checkbox;
        this.name = name;
        this.stroke = stroke;
    }

    public static ItemFilterBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the ID of the view that came
        // back null, which the message below names.
        missingId:
        {
            id = R.id.checkbox;
            MaterialRadioButton checkbox = (MaterialRadioButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.name;
            MaterialTextView name = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.stroke;
            View stroke = AppUtils.findViewByIdRecursive(rootView, id);
            if (stroke == null) {
                break missingId;
            }

            return new ItemFilterBinding((ConstraintLayout) rootView, checkbox, name, stroke);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_filter, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
