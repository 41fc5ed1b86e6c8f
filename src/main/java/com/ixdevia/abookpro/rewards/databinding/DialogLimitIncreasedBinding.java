/*
 * Binds the dialog_limit_increased layout, which has a goToBook button and no buySubscription.
 * bind requires six views: close, description, goToBook, image, showAd and title. It keeps four of
 * them together with the root LinearLayout. inflate creates the layout without a parent and passes
 * it through bind, and getRoot returns that root.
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

public final class DialogLimitIncreasedBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView close;

    public final MaterialTextView description;

    public final MaterialButton goToBook;

    public final MaterialButton showAd;

    /**
     * Argument order is close, root, goToBook, showAd, description, which differs from the field
     * declaration order; callers must match this signature.
     */
    public DialogLimitIncreasedBinding(ImageView close, LinearLayout root, MaterialButton goToBook, MaterialButton showAd, MaterialTextView description) {
        this.root = root;
        this.close = close;
        this.description = description;
        this.goToBook = goToBook;
        this.showAd = showAd;
    }

    /**
     * The search starts at close rather than buySubscription, and each later lookup is reached
     * only once every earlier view was found. Reassigning id before each step keeps the failing id
     * available for the error message.
     */
    @NonNull
    public static DialogLimitIncreasedBinding bind(@NonNull View view) {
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
                                // The root is the view passed to bind, cast to LinearLayout; the
                                // four child views follow in constructor order.
                                return new DialogLimitIncreasedBinding(close, (LinearLayout) view, goToBook, showAd, description);
                            }
                        }
                    }
                }
            }
        }
        // Example: without goToBook in the layout, close and description succeed, id ends as
        // R.id.goToBook, and the exception names goToBook.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogLimitIncreasedBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_limit_increased, null, false);
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
