/*
 * Validates that the dialog_limit_increased_bottom_sheet layout holds close, description,
 * goToBook, image, showAd and title, then wraps just its root. The binding exposes no child
 * fields. inflate and bind share the same validation path, so an incomplete layout fails however
 * the binding is created.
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

public final class DialogLimitIncreasedBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Only the root is kept; the single constructor argument must be the layout's top-level
     * LinearLayout.
     */
    public DialogLimitIncreasedBottomSheetBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * The lookups run from close through title, and the first null stops the chain. The found
     * views are used only to confirm that they exist and are then dropped.
     */
    @NonNull
    public static DialogLimitIncreasedBottomSheetBinding bind(@NonNull View view) {
        int id = R.id.close;
        ImageView close = (ImageView) AppUtils.findViewByIdRecursive(view, id);
        if (close != null) {
            id = R.id.description;
            MaterialTextView description = (MaterialTextView) AppUtils.findViewByIdRecursive(view, id);
            if (description != null) {
                id = R.id.goToBook;
                MaterialButton goToBook = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
                if (goToBook != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) AppUtils.findViewByIdRecursive(view, id);
                    if (image != null) {
                        id = R.id.showAd;
                        MaterialButton showAd = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
                        if (showAd != null) {
                            id = R.id.title;
                            MaterialTextView title = (MaterialTextView) AppUtils.findViewByIdRecursive(view, id);
                            if (title != null) {
                                // A top-level view other than LinearLayout makes this cast throw
                                // ClassCastException.
                                return new DialogLimitIncreasedBottomSheetBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout missing image fails after goToBook is found, so id is R.id.image and
        // that name is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogLimitIncreasedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_limit_increased_bottom_sheet, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
