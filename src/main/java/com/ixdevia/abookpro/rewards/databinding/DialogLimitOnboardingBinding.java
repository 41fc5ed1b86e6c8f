/*
 * Checks that the dialog_limit_onboarding layout contains buySubscription, close, description,
 * image, showAd and title, then keeps only its root LinearLayout. The checks are the same as for
 * the dialog_limit bindings, but no child views are exposed. inflate builds the layout detached
 * and hands it to bind, and getRoot returns the validated root.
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

public final class DialogLimitOnboardingBinding implements ViewBinding {
    public final LinearLayout root;

    public DialogLimitOnboardingBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Each lookup runs only if the one before it found a view; the found views serve only as a
     * presence check and are not stored. id always names the last id attempted, which is the
     * missing one whenever the throw is reached.
     */
    @NonNull
    public static DialogLimitOnboardingBinding bind(@NonNull View view) {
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
                                // The validated view becomes the binding's root through a cast to
                                // LinearLayout.
                                return new DialogLimitOnboardingBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // Example: if close is absent, buySubscription passes, id stays R.id.close, and the
        // message names close.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogLimitOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the returned root is unattached until the caller adds it to a
        // container.
        View view = inflater.inflate(R.layout.dialog_limit_onboarding, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
