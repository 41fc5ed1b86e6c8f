/*
 * Gives typed access to a picker view that must contain a RecyclerView with ID list and a title
 * text. bind takes an already inflated root, checks list and then title, and throws
 * NullPointerException naming the first absent one.
 */
package com.ixdevia.abookpro.ui.databinding;

import app.util.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPickerBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts any root type and does no root cast.
     */
    public final View rootView;

    public ViewPickerBinding(
            View rootView,
            RecyclerView list,
            MaterialTextView title
    ) {
        this.rootView = rootView;
        this.list = list;
        this.title = title;
    }

    public static ViewPickerBinding bind(View root) {
        int id = R.id.list;
        RecyclerView list = (RecyclerView) AppUtils.findChildViewById(root, id);
        if (list == null) {
            String resource = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        id = R.id.title;
        MaterialTextView title = (MaterialTextView) AppUtils.findChildViewById(root, id);
        if (title == null) {
            String resource = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        // The root is stored as passed, so getRoot returns the same view that was given to bind.
        return new ViewPickerBinding(
                root,
                list,
                title
        );
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public final RecyclerView list;

    public final MaterialTextView title;
}
