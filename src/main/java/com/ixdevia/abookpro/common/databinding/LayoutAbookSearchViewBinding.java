/*
 * Binds a search layout's root view to its close icon and search text field, so callers reach both
 * without repeated lookups. bind checks the two children in order and throws a
 * NullPointerException naming the first absent id. A built instance only hands out the root and
 * the children it was given.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutAbookSearchViewBinding implements ViewBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextInputEditText searchEdit;

    public LayoutAbookSearchViewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextInputEditText textInputEditText) {
        this.rootView = view;
        this.closeButton = imageView;
        this.searchEdit = textInputEditText;
    }

    /**
     * Lookups run for close first, then searchEdit, and missingId is advanced just before each
     * one. The thrown message therefore names exactly the lookup that returned null; for example,
     * a missing search field reports searchEdit's resource name.
     */
    @NonNull
    public static LayoutAbookSearchViewBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.close;
        ImageView findViewByIdRecursive = (ImageView) AppUtils.findChildViewById(view, R.id.close);
        if (findViewByIdRecursive != null) {
            missingId = R.id.searchEdit;
            TextInputEditText findViewByIdRecursive2 = (TextInputEditText) AppUtils.findChildViewById(view, R.id.searchEdit);
            if (findViewByIdRecursive2 != null) {
                return new LayoutAbookSearchViewBinding(view, findViewByIdRecursive, findViewByIdRecursive2);
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
