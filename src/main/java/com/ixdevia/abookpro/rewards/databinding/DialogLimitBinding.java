/*
 * Binds the dialog_limit layout and exposes five of its views plus the root LinearLayout,
 * including title, which the increase-limit bindings do not keep. bind requires six ids (there is
 * no debugButton here) before constructing the binding. inflate is a shortcut that inflates the
 * layout detached and delegates to bind.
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

public final class DialogLimitBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialButton buySubscription;

    public final ImageView close;

    public final MaterialTextView description;

    public final MaterialButton showAd;

    public final MaterialTextView title;

    /**
     * Parameter order differs from the field order: close comes first and the root second.
     * Positional calls must follow this signature, not the order of the declarations above.
     */
    public DialogLimitBinding(ImageView close, LinearLayout root, MaterialButton buySubscription, MaterialButton showAd, MaterialTextView description, MaterialTextView title) {
        this.root = root;
        this.buySubscription = buySubscription;
        this.close = close;
        this.description = description;
        this.showAd = showAd;
        this.title = title;
    }

    /**
     * Six lookups run in sequence: buySubscription, close, description, image, showAd, title. Each
     * one proceeds only if the previous view was found, and all six are required even though image
     * is not kept in a field.
     */
    @NonNull
    public static DialogLimitBinding bind(@NonNull View view) {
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
                                // Arguments are reordered to match the constructor: close, root,
                                // buySubscription, showAd, description, title.
                                return new DialogLimitBinding(close, (LinearLayout) view, buySubscription, showAd, description, title);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking showAd stops after image is found, id still equals
        // R.id.showAd, and the thrown message names showAd.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogLimitBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_limit, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
