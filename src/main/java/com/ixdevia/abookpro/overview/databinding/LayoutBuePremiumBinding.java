/*
 * Binds the premium-offer layout and exposes only its FrameLayout root and the buePremium button.
 * bind checks five ids in order and constructs the binding only when all are present. The first
 * absent id ends the checks with a NullPointerException naming it.
 * LoadedBookCollectionFragmentBinding reaches this through its emptyView.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutBuePremiumBinding implements BindingRoot {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton buePremium;

    /**
     * Keeps only the root and the button; the other views bind checks are not reachable from this
     * object.
     */
    public LayoutBuePremiumBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull MaterialButton buePremium) {
        this.rootView = rootView;
        this.buePremium = buePremium;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutBuePremiumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach getRoot.
        return bind(inflater.inflate(R.layout.layout_bue_premium, null, false));
    }

    @androidx.annotation.NonNull
    public static LayoutBuePremiumBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buePremium;
            MaterialButton buePremium = AppUtils.findViewByIdRecursive(rootView, id);
            if (buePremium == null) {
                break missingId;
            }

            // description, imageView, leftBooks and rightBooks must all be found for bind to
            // succeed, though the binding keeps no field for any of them.
            id = R.id.description;
            MaterialTextView description = AppUtils.findViewByIdRecursive(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = AppUtils.findViewByIdRecursive(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.leftBooks;
            ImageView leftBooks = AppUtils.findViewByIdRecursive(rootView, id);
            if (leftBooks == null) {
                break missingId;
            }

            id = R.id.rightBooks;
            ImageView rightBooks = AppUtils.findViewByIdRecursive(rootView, id);
            if (rightBooks == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all five lookups pass, so any view handed to
            // bind, such as an emptyView, must be a FrameLayout.
            return new LayoutBuePremiumBinding((FrameLayout) rootView, buePremium);
        }
        // Reports the id that failed; for example, with buePremium and description present but
        // imageView absent, id is R.id.imageView and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
