/*
 * Confirms that the dialog_limit_bottom_sheet layout contains six required views, then wraps only
 * its root LinearLayout. The binding exposes no child views; getRoot is its single accessor.
 * inflate builds the layout with no parent and routes it through the same checks in bind.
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

public final class DialogLimitBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Holds only the root; there are no child-view fields to populate.
     */
    public DialogLimitBottomSheetBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * All six ids (buySubscription, close, description, image, showAd and title) are looked up in
     * that order purely as a presence check. None of the found views are stored, but any one
     * missing still makes bind throw.
     */
    @NonNull
    public static DialogLimitBottomSheetBinding bind(@NonNull View view) {
        int id = R.id.buySubscription;
        MaterialButton buySubscription = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
        if (buySubscription != null) {
            id = R.id.close;
            ImageView close = (ImageView) AppUtils.findViewByIdRecursive(view, id);
            if (close != null) {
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
                                // Only the root survives into the binding, cast to LinearLayout,
                                // so a differently typed root fails here.
                                return new DialogLimitBottomSheetBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever lookup came back null; for example, a missing title leaves
        // R.id.title, and that name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogLimitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_limit_bottom_sheet, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
