/*
 * Binding for the add-my-book item layout. bind requires the ivBookImage and tvBookTitle children
 * and throws with the resource name of the first one missing. The instance holds only the
 * ConstraintLayout root, so the checked children are not reachable through it.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemAddMyBookBinding implements BindingRoot {
    public final ConstraintLayout rootView;

    public ItemAddMyBookBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemAddMyBookBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_add_my_book, null, false));
    }

    public static ItemAddMyBookBinding bind(View rootView) {
        int id;
        // The image is checked before the title, so when both are missing, only ivBookImage is
        // reported.
        missingId: {
            id = R.id.ivBookImage;
            AppCompatImageView ivBookImage = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
            if (ivBookImage == null) {
                break missingId;
            }

            id = R.id.tvBookTitle;
            TextView tvBookTitle = (TextView) AppUtils.findChildViewById(rootView, id);
            if (tvBookTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so another root type throws
            // ClassCastException.
            return new ItemAddMyBookBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
