/*
 * Binds the connection-lost dialog layout, whose root is a CardView, to typed view fields. inflate
 * builds the layout with no parent and hands it to bind. bind checks that five children exist, in
 * a fixed order, and keeps only the root, the close image and the OK button as fields.
 */
package com.ixdevia.abookpro.player.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class DialogConnectionLostBinding implements BindingRoot {
    public final CardView rootView;
    public final ImageView closeButton;
    public final MaterialButton okButton;
    /**
     * The root is cast to CardView before any lookup, so a root of another type throws
     * ClassCastException instead of the missing-view error. id always holds the ID being checked,
     * so the exception names the first absent view. For example, a layout lacking only the
     * subtitle passes close, image and ok, then throws naming subtitle.
     */
    public static DialogConnectionLostBinding bind(View view) {
        CardView cardView = (CardView) view;
        int id = R.id.close;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.close);
        if (imageView != null) {
            id = R.id.image;
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.image);
            if (imageView2 != null) {
                id = R.id.ok;
                MaterialButton materialButton = (MaterialButton) AppUtils.findViewByIdRecursive(view, R.id.ok);
                if (materialButton != null) {
                    id = R.id.subtitle;
                    MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.subtitle);
                    if (materialTextView != null) {
                        id = R.id.title;
                        MaterialTextView materialTextView2 = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.title);
                        if (materialTextView2 != null) {
                            return new DialogConnectionLostBinding(cardView, imageView, materialButton);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogConnectionLostBinding inflate(LayoutInflater layoutInflater) {
        DialogConnectionLostBinding dialogConnectionLostBinding;
        // With a null parent and attachToParent false, the root's layout parameters from XML are
        // not applied until the caller adds the view to a container.
        View Inflate = layoutInflater.inflate(R.layout.dialog_connection_lost, null, false);
        dialogConnectionLostBinding = bind(Inflate);
        return dialogConnectionLostBinding;
    }

    @Override
    // binding.BindingRoot
    public final View getRoot() {
        return rootView;
    }

    public DialogConnectionLostBinding(CardView cardView, ImageView imageView, MaterialButton materialButton) {
        rootView = cardView;
        closeButton = imageView;
        okButton = materialButton;
    }


}
