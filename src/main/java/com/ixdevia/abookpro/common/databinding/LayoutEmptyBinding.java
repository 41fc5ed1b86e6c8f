/*
 * Wraps an empty-state layout whose root is a ConstraintLayout and exposes its message text view.
 * inflate builds the layout and passes it to bind, which checks the required children and throws a
 * NullPointerException naming the first missing id.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView messageView;

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutEmptyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.messageView = materialTextView;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.image;
        // The image child must exist for binding to succeed, yet it is not kept in a field. Its
        // absence still throws, with the image id in the message.
        if ((ImageView) AppUtils.findChildViewById(view, R.id.image) != null) {
            missingId = R.id.message;
            MaterialTextView findViewByIdRecursive = (MaterialTextView) AppUtils.findChildViewById(view, R.id.message);
            if (findViewByIdRecursive != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout fails
                // with ClassCastException rather than the missing-view message.
                return new LayoutEmptyBinding((ConstraintLayout) view, findViewByIdRecursive);
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.layout_empty, (ViewGroup) null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
