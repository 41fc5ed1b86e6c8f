/*
 * Binds the bottom-sheet version of the connection-lost layout, whose root is a FrameLayout, to
 * typed view fields. inflate builds the layout with no parent and passes it to bind. bind requires
 * five children, checked in a fixed order, and keeps only the root, the close image and the OK
 * button.
 */
package com.ixdevia.abookpro.player.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class DialogConnectionLostBottomSheetBinding implements BindingRoot {
    public final FrameLayout rootView;
    public final ImageView closeButton;
    public final MaterialButton okButton;
    /**
     * Unlike the card dialog binding, the root is not cast until construction. A root that is not
     * a FrameLayout therefore passes every lookup and then fails with ClassCastException only
     * after all five children are found. id tracks the ID under test so the error names the first
     * absent view.
     */
    public static DialogConnectionLostBottomSheetBinding bind(View view) {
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
                            // The image and both text views are checked for presence but not
                            // stored, so callers reach them only through the root.
                            return new DialogConnectionLostBottomSheetBinding((FrameLayout) view, imageView, materialButton);
                        }
                    }
                }
            }
        }
        // Thrown whenever any lookup above returned null, with the resource name of that view's
        // ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogConnectionLostBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        DialogConnectionLostBottomSheetBinding dialogConnectionLostBottomSheetBinding;
        // Inflated detached, so root layout parameters take effect only once the caller attaches
        // the view.
        View Inflate = layoutInflater.inflate(R.layout.dialog_connection_lost_bottom_sheet, null, false);
        dialogConnectionLostBottomSheetBinding = bind(Inflate);
        return dialogConnectionLostBottomSheetBinding;
    }

    @Override
    // binding.BindingRoot
    public final View getRoot() {
        return rootView;
    }

    public DialogConnectionLostBottomSheetBinding(FrameLayout frameLayout, ImageView imageView, MaterialButton materialButton) {
        rootView = frameLayout;
        closeButton = imageView;
        okButton = materialButton;
    }


}
