/*
 * Binds the dialog_increase_limit_bottom_sheet layout to typed fields. The same five views are
 * stored and the same seven ids are required as in the dialog_increase_limit binding. inflate
 * creates a detached view tree. bind verifies the ids and collects the views, and getRoot hands
 * the root back to whoever displays it.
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

public final class DialogIncreaseLimitBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialButton buySubscription;

    public final ImageView close;

    public final MaterialButton debugButton;

    public final MaterialTextView description;

    public final MaterialButton showAd;

    /**
     * Arguments are stored one to one with no null checks here, so only a binding built through
     * bind is known to have every view present.
     */
    public DialogIncreaseLimitBottomSheetBinding(LinearLayout root, MaterialButton buySubscription, ImageView close, MaterialButton debugButton, MaterialTextView description, MaterialButton showAd) {
        this.root = root;
        this.buySubscription = buySubscription;
        this.close = close;
        this.debugButton = debugButton;
        this.description = description;
        this.showAd = showAd;
    }

    /**
     * The nested checks run in this order: buySubscription, close, debugButton, description,
     * image, showAd, title. The first absent id stops the search, and the ids after it are never
     * looked up. A found view whose class does not match its cast throws ClassCastException at
     * that lookup rather than reaching the NullPointerException below.
     */
    @NonNull
    public static DialogIncreaseLimitBottomSheetBinding bind(@NonNull View view) {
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
                                    // The view passed to bind becomes the root, so it must itself
                                    // be a LinearLayout; it is not searched for by id.
                                    return new DialogIncreaseLimitBottomSheetBinding((LinearLayout) view, buySubscription, close, debugButton, description, showAd);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if description is missing, id was last set to R.id.description, so
        // getResourceName reports description rather than any later id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogIncreaseLimitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout parameters are not resolved against a
        // container at this point.
        View view = inflater.inflate(R.layout.dialog_increase_limit_bottom_sheet, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
