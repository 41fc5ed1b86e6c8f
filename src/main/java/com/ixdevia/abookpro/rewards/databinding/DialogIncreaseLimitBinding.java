/*
 * Gives typed access to the views of the dialog_increase_limit layout. inflate builds the view
 * tree with no parent and passes it to bind. bind checks seven ids in a fixed order, then either
 * returns a binding that holds the root and five of those views or throws. getRoot returns the
 * same root view that bind received.
 */
package com.ixdevia.abookpro.rewards.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class DialogIncreaseLimitBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialButton buySubscription;

    public final ImageView close;

    public final MaterialButton debugButton;

    public final MaterialTextView description;

    public final MaterialButton showAd;

    public DialogIncreaseLimitBinding(LinearLayout root, MaterialButton buySubscription, ImageView close, MaterialButton debugButton, MaterialTextView description, MaterialButton showAd) {
        this.root = root;
        this.buySubscription = buySubscription;
        this.close = close;
        this.debugButton = debugButton;
        this.description = description;
        this.showAd = showAd;
    }

    /**
     * Each lookup runs only after the previous one found a view, in the order buySubscription,
     * close, debugButton, description, image, showAd, title, and all seven must be present for a
     * binding to be built. Because id is reassigned before every lookup, it still holds the id
     * that failed when control falls through to the throw below.
     */
    @NonNull
    public static DialogIncreaseLimitBinding bind(@NonNull View view) {
        int id = R.id.buySubscription;
        MaterialButton buySubscription = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
        if (buySubscription != null) {
            id = R.id.close;
            ImageView close = (ImageView) AppUtils.findViewByIdRecursive(view, id);
            if (close != null) {
                id = R.id.debugButton;
                MaterialButton debugButton = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
                if (debugButton != null) {
                    id = R.id.description;
                    MaterialTextView description = (MaterialTextView) AppUtils.findViewByIdRecursive(view, id);
                    if (description != null) {
                        id = R.id.image;
                        ImageView image = (ImageView) AppUtils.findViewByIdRecursive(view, id);
                        if (image != null) {
                            id = R.id.showAd;
                            MaterialButton showAd = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
                            if (showAd != null) {
                                id = R.id.title;
                                MaterialTextView title = (MaterialTextView) AppUtils.findViewByIdRecursive(view, id);
                                if (title != null) {
                                    // The root is cast to LinearLayout, so a layout whose top view
                                    // is of another type fails here with a ClassCastException.
                                    return new DialogIncreaseLimitBinding((LinearLayout) view, buySubscription, close, debugButton, description, showAd);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no view carrying R.id.close, the chain stops at that lookup and id keeps
        // R.id.close, so the exception message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root
        // unattached, and the caller places it into whatever container shows it.
        View view = inflater.inflate(R.layout.dialog_increase_limit, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
